package com.zalrelin.messenger.inbox.fabVideoCall

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras as a_2

class FragmentExtrasProducer(
    private val extrasProducer: (() -> a_2)?,
    private val fragment: Fragment
) : () -> a_2 {

    /**
     * Falls back to the activity's default creation extras when no producer is given.
     */
    override fun invoke(): a_2 {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
