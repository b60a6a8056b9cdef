/*
 * Wraps an owner producer as a function object, calling it anew on each invocation.
 */
package com.zalrelin.messenger.savedMessage

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
