/*
 * Wraps an owner producer and delegates to it, producing the owner again on every call.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

	override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
