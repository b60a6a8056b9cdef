/*
 * Gives CreationExtras for a view model held by the fragment's activity, preferring the producer's
 * extras and falling back to the activity's defaults.
 */
package com.zalrelin.messenger.savedMessage

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.let { extrasProducer ->
            val extras = extrasProducer()
            extras
                ?.let { return@invoke it }
        }
        // This throws when the fragment has no activity yet or any more.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
