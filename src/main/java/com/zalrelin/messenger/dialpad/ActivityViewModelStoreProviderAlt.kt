/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity.
 */
package com.zalrelin.messenger.dialpad

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderAlt(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
