package com.zalrelin.messenger.composer

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wrapper that casts the produced owner to a ViewModelStoreOwner
 */
internal class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * The cast throws ClassCastException if the producer returns anything else, null included.
     */
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
