/*
 * Wraps an owner-producing function, calling it afresh on every invoke with no caching.
 */
package com.zalrelin.messenger.contacts.edit

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
