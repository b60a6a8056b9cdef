/*
 * Adapts a function that returns a ViewModelStoreOwner into a zero-argument function object,
 * calling that function afresh on every invoke.
 */
package com.zalrelin.messenger.contacts.edit

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
