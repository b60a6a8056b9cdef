package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.compose.runtime.DisposableEffectResult as e0_2
import androidx.lifecycle.LifecycleOwner

/**
 * Detaches the composer item's lifecycle observer from its owner when the effect is disposed.
 */
class ComposerObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: EditScheduledMessageMessageComposerItemObserverClosure1x1,
) : e0_2 {
    /**
     * Runs when the effect leaves composition, so the observer stops outliving the composer item
     * and never deletes the draft after the item is gone.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
