/*
 * Supplies the attached activity's ViewModelStore, so view models it holds are shared across that
 * activity's fragments.
 */
package com.zalrelin.messenger.clinic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducerFour(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
