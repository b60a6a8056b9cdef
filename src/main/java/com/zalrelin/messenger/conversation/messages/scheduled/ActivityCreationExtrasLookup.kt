package com.zalrelin.messenger.conversation.messages.scheduled

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Same rule as ActivityCreationExtrasProvider: a non-null producer wins, otherwise activity
 * defaults.
 */
class ActivityCreationExtrasLookup(private val extrasProducer: (() -> CreationExtras)?,
                                   private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Uses the producer's extras if any, else the activity's default creation extras
        return (extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
