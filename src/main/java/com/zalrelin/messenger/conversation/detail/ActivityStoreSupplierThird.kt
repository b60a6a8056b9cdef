/*
 * Supplies the host activity's ViewModelStore on each call; it throws if the fragment has no
 * activity.
 */
package com.zalrelin.messenger.conversation.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplierThird(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
