/*
 * Supplies the activity's ViewModelStore, sharing ViewModels across fragments of that activity;
 * throws if the fragment is detached.
 */
package com.zalrelin.messenger.contacts.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplierB(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
