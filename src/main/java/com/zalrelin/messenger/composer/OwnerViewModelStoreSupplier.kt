package com.zalrelin.messenger.composer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wrapper to keep viewstore provider reference out of Composer
 */
internal class OwnerViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolves the lazy owner on the first call, and later calls reuse it.
        return owner.value.viewModelStore
    }
}
