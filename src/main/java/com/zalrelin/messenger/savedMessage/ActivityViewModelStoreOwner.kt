/*
 * Looks up the fragment's activity ViewModelStore at invocation time; requireActivity fails if the
 * fragment is detached.
 */
package com.zalrelin.messenger.savedMessage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreOwner(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
