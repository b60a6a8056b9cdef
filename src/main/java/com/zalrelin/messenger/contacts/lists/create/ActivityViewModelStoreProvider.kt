/*
 * Resolves to the host activity's ViewModel store, scoping lookups to the activity rather than the
 * fragment.
 */
package com.zalrelin.messenger.contacts.lists.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
