/*
 * Yields the host activity's ViewModelStore on each call, which scopes the resulting ViewModels to
 * the activity rather than the fragment.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
