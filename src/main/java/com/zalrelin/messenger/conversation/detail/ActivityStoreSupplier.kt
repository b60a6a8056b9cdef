/*
 * Supplies the host activity's ViewModelStore on each call, so ViewModels kept there outlive the
 * fragment.
 */
package com.zalrelin.messenger.conversation.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
