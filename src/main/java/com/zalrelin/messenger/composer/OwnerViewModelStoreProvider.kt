package com.zalrelin.messenger.composer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wrapper to keep viewstore provider reference out of Composer
 */
internal class OwnerViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved only on the first invoke, not when this wrapper is built.
        return owner.value.viewModelStore
    }
}
