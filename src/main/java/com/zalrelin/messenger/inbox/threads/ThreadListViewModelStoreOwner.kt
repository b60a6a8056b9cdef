/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity and outlive the fragment.
 */
package com.zalrelin.messenger.inbox.threads

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ThreadListViewModelStoreOwner(private val fragment: Fragment) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
