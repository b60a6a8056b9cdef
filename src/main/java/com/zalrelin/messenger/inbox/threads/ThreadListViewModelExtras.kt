/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the given producer's result and
 * falling back to the host activity's default extras when the producer is null or returns null.
 */
package com.zalrelin.messenger.inbox.threads

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ThreadListViewModelExtras(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
