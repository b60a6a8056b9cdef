package com.zalrelin.messenger.conversation.messages.scheduled

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs with the activity-scoped store so view models get the activity's extras unless the caller
 * overrides them.
 */
class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                     private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Uses the producer's extras if any, else the activity's default creation extras
        return (extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
