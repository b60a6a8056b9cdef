package com.zalrelin.messenger.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Shows the dialogs of [dialogQueue] that waited for the owner to start. */
class DialogQueueObserver(private val dialogQueue: DialogQueue) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        dialogQueue.showNext()
    }
}
