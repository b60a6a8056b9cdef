/*
 * Returns the view model store of a lazily resolved owner; reading the Lazy here resolves the
 * owner if it is not resolved yet.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
