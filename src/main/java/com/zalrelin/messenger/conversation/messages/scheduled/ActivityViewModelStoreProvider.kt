package com.zalrelin.messenger.conversation.messages.scheduled

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the host activity's store rather than the fragment's, so the view model outlives this
 * fragment.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore {
        // Ensures that any Fragments attached to this Activity share the same ViewModelStore
        return fragment.requireActivity().viewModelStore
    }
}
