/*
 * Yields the host activity's ViewModelStore, scoping ViewModels to the activity; requireActivity
 * throws when detached.
 */
package com.zalrelin.messenger.composer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerA(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
