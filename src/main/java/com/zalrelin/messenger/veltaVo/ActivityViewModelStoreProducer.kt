/*
 * Returns the hosting activity's ViewModelStore, so view models kept there outlive the fragment.
 */
package com.zalrelin.messenger.veltaVo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
