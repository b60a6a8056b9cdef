/*
 * Returns the host activity's ViewModelStore, so view models resolved through it are scoped to the
 * activity.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
