/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the given producer and otherwise
 * falling back to the hosting activity.
 */
package com.zalrelin.messenger.inbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A producer that returns null also leads to the activity's defaults.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
