package com.zalrelin.messenger.inbox.fabVideoCall

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras as a_2

class CreationExtrasProducer(
    private val extrasProducer: (() -> a_2)?,
    private val fragment: Fragment
) : () -> a_2 {

    /**
     * A supplied producer takes priority; otherwise the activity's default creation extras are
     * used.
     */
    override fun invoke(): a_2 {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
