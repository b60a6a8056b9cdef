/*
 * Turns an untyped owner producer into a ViewModelStoreOwner producer, and the cast throws on null
 * or on any other type.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
