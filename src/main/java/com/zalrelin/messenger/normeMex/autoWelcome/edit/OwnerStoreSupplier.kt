/*
 * Yields the owner's view-model store, resolved through the Lazy delegate on first call.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

	override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
