/*
 * Hands back the activity's ViewModelStore, read fresh per call; requireActivity throws when the
 * fragment is not attached.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity()
        .viewModelStore
}
