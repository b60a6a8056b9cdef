/*
 * Calls the wrapped producer on every invoke and returns whatever owner it yields.
 */
package com.zalrelin.messenger.conversation.create

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
