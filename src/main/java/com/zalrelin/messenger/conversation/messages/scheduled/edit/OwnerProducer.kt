package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner through [ownerProducer].
 */
class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer each time, so it may yield a different owner per call.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
