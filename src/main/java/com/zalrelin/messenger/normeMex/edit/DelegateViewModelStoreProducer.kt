/*
 * Resolves the lazy owner when called and returns its ViewModelStore, where that owner's view
 * models are kept.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DelegateViewModelStoreProducer(private val owner : Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
