/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call forces the Lazy, and later
 * calls reuse that same owner.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value
        .viewModelStore
}
