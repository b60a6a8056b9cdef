/*
 * Reads the host activity's ViewModelStore whenever invoked; calling before attachment makes
 * requireActivity throw an exception.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity()
        .viewModelStore
}
