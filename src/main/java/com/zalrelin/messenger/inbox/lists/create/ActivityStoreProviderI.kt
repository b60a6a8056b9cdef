/*
 * Returns the host activity's ViewModelStore on each call; the fragment must be attached when it
 * is invoked.
 */
package com.zalrelin.messenger.inbox.lists.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderI(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}
