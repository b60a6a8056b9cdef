/*
 * Calls the wrapped owner producer on every invocation and returns its result, with no caching.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
