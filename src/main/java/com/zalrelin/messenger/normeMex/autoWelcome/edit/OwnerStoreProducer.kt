/*
 * Gives the store of the owner held in the Lazy, resolving the owner only when first invoked.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

	override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
