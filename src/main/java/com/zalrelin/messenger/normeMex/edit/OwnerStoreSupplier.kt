/*
 * Casts whatever the producer returns to ViewModelStoreOwner, throwing for null or any other type.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreSupplier(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
