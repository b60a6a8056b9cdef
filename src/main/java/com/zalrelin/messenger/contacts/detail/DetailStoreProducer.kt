/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels created from it outlive the
 * fragment.
 */
package com.zalrelin.messenger.contacts.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** A producer of the activity's [ViewModelStore]. */
class DetailStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    /**
     * Throws IllegalStateException if invoked before attachment.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
