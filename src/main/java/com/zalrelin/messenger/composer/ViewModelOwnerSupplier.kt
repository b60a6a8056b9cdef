package com.zalrelin.messenger.composer

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wrapper that casts the produced owner to a ViewModelStoreOwner
 */
internal class ViewModelOwnerSupplier(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Throws ClassCastException when the producer returns a non-owner or null.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
