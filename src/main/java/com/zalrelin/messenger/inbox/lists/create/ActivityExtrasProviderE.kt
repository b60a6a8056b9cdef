/*
 * Supplies ViewModel creation extras for a fragment: the producer's result when a producer is
 * given, otherwise the host activity's default extras.
 */
package com.zalrelin.messenger.inbox.lists.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProviderE(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: this.fragment.requireActivity().defaultViewModelCreationExtras
}
