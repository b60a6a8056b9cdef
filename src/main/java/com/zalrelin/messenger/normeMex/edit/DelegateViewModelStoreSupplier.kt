/*
 * Returns the lazy owner's ViewModelStore, initializing the Lazy on the first call.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DelegateViewModelStoreSupplier(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
