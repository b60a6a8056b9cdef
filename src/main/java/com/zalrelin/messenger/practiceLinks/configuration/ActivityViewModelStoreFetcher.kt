/*
 * Returns the host activity's ViewModelStore on each call, scoping ViewModels to the activity;
 * throws if the fragment is detached.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFetcher(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity()
        .viewModelStore
}
