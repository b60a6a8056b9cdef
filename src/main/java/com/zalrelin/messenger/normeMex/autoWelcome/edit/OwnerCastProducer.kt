/*
 * Forwards to the given owner producer, calling it anew on each invocation with no caching.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.ViewModelStoreOwner

class OwnerCastProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

	override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
