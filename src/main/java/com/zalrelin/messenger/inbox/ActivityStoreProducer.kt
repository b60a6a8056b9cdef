package com.zalrelin.messenger.inbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModel store of the activity hosting [fragment].
 */
class ActivityStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Sharing the activity's store lets sibling fragments get the same ViewModel instance.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
