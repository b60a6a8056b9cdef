/*
 * Passes invocation straight to the wrapped producer, so each call may return a different owner.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

	override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
