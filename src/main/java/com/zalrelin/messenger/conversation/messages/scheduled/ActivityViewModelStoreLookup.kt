package com.zalrelin.messenger.conversation.messages.scheduled

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Same lookup as ActivityViewModelStoreProvider, scoping view models to the host activity.
 */
class ActivityViewModelStoreLookup(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore {
        // Ensures that any Fragments attached to this Activity share the same ViewModelStore
        return fragment.requireActivity().viewModelStore
    }
}
