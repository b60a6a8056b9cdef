package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.fragment.app.Fragment

/**
 * Supplies [fragment] itself as the view model owner.
 */
class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the same fragment on every call.
     */
    override fun invoke(): Fragment = fragment
}
