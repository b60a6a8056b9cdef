package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.lifecycle.LifecycleOwner

import com.zalrelin.messenger.composer.ViewModel
import com.zalrelin.messenger.utils.FullLifecycleObserverAdapter

/**
 * Lifecycle observer of the composer item that hands the composer's view model to
 * [deleteLiveDraft] when the owner is destroyed.
 */
class EditScheduledMessageMessageComposerItemObserverClosure1x1 internal constructor(
    private val model: ViewModel,
) : FullLifecycleObserverAdapter() {
    /**
     * Deletes the live draft only at destruction, so a draft survives stops and
     * configuration-driven pauses until the owner ends.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Calls the adapter first so any base handling runs before the draft is removed.
        super.onDestroy(owner)
        deleteLiveDraft(model)
    }
}
