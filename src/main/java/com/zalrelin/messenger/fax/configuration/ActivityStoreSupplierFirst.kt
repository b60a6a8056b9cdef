/*
 * Yields the host activity's view model store, so view models obtained through it are
 * activity-scoped.
 */
package com.zalrelin.messenger.fax.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplierFirst(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
