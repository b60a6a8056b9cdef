/*
 * Forwards each call to the wrapped owner producer without caching, so each call can return a
 * different owner if the producer does.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducer2(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
