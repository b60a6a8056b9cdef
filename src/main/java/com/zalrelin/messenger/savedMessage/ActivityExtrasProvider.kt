/*
 * Supplies CreationExtras for an activity-scoped view model: a given producer's extras are used
 * when present, otherwise the host activity's defaults.
 */
package com.zalrelin.messenger.savedMessage

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.let { extrasProducer ->
            val extras = extrasProducer()
            extras
                ?.let { return@invoke it }
        }
        // requireActivity throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
