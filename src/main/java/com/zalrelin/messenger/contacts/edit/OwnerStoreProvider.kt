/*
 * Gives the lazily resolved owner's ViewModelStore, creating the owner on the first call if
 * needed.
 */
package com.zalrelin.messenger.contacts.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
