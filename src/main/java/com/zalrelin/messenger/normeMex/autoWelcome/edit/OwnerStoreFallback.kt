/*
 * Returns the view-model store of the lazily resolved owner, resolving that owner on first use.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreFallback(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

	override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
