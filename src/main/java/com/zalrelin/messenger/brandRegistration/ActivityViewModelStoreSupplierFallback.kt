/*
 * Works like ActivityViewModelStoreSupplier: each call looks up the host activity's view model
 * store and throws if the fragment is detached.
 */
package com.zalrelin.messenger.brandRegistration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplierFallback(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
