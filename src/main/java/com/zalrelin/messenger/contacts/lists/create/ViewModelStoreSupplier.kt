/*
 * Returns the ViewModel store of the fragment's host activity, sharing resolved ViewModels across
 * that activity.
 */
package com.zalrelin.messenger.contacts.lists.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(
        private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
