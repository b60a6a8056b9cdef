/*
 * Supplies the host activity's ViewModelStore, so view models kept there live with the activity
 * rather than the fragment.
 */
package com.zalrelin.messenger.clinic.additionalContactsFields

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
