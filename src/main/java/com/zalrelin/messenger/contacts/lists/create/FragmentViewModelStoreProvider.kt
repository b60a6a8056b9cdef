/*
 * Although it takes a fragment, it returns the host activity's ViewModel store, so resolved
 * ViewModels live with the activity.
 */
package com.zalrelin.messenger.contacts.lists.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
        private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
