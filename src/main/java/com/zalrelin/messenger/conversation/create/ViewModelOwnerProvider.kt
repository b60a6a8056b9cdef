/*
 * Wraps an owner-producing lambda as a Function0 that calls it on each invocation.
 */
package com.zalrelin.messenger.conversation.create

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
