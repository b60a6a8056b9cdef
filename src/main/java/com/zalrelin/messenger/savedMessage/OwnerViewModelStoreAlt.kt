/*
 * Fetches the store from the lazy owner on each call; the owner itself is created once, on first
 * use.
 */
package com.zalrelin.messenger.savedMessage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
