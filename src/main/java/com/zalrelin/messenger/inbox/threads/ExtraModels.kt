package com.zalrelin.messenger.inbox.threads

/**
 * Models a host adds above the threads (a banner, a contact's headers), built into the thread
 * list's controller on each model build.
 */
typealias ExtraModels = Controller.() -> Unit
