package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository

/**
 * Use case that requests presence for the thread with the given ID.
 */
class ThreadPresenceInteractor(private val repository: MessengerRepository) {
    fun execute(threadId: String) = repository.threadPresence(threadId)
}
