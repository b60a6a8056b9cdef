/*
 * Returns the host activity's view model store, not the fragment's own, so lookups through it are
 * activity-scoped.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
