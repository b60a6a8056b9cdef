package com.zalrelin.messenger.manageNumbers.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModel store of the fragment's hosting activity.
 */
internal class ActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {

    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
