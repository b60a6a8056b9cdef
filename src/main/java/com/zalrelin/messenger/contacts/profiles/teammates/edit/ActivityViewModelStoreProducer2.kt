/*
 * Supplies the host activity's ViewModelStore, sharing ViewModels across its fragments.
 */
package com.zalrelin.messenger.contacts.profiles.teammates.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer2(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
