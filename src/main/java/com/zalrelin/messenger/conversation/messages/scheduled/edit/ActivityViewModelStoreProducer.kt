package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the view model store of the activity hosting [fragment].
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Throws if the fragment is not attached, so only call once it has an activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
