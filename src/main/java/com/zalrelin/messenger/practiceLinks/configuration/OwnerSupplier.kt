/*
 * Wraps an owner-producing lambda as a function object, calling it afresh on every invoke without
 * caching the result.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
