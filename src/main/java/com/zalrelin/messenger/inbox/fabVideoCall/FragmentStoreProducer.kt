/*
 * Returns the host activity's ViewModelStore, so view models resolved with it are shared at
 * activity scope.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
