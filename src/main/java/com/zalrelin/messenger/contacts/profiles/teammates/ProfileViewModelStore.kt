package com.zalrelin.messenger.contacts.profiles.teammates

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the activity hosting this Fragment.
 *
 * @return [ViewModelStore] of the hosting activity.
 * @throws IllegalStateException if the Fragment is not attached to an activity.
 */
class ProfileViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Using the activity's store shares one ViewModel instance across fragments of that activity.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
