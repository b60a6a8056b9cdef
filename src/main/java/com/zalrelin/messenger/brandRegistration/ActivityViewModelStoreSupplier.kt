/*
 * Returns the host activity's view model store on each call; requireActivity throws when the
 * fragment is detached.
 */
package com.zalrelin.messenger.brandRegistration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
