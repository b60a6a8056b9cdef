/*
 * Supplies view-model creation extras: the given producer's result when one is passed, otherwise
 * the host activity's default extras.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
