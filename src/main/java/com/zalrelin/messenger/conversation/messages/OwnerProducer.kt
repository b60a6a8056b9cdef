/*
 * Wraps any producer as a ViewModelStoreOwner supplier, casting the producer's result on every
 * call.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner? {
    override operator fun invoke(): ViewModelStoreOwner {
        // The cast throws when the producer returns null or something that is not a
        // ViewModelStoreOwner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
