/*
 * Wraps an owner-producing function and calls it again on every invoke, so nothing is cached here.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
