/*
 * Supplies CreationExtras for activity-scoped view models: a given producer's extras when one is
 * passed, otherwise the hosting activity's defaults.
 */
package com.zalrelin.messenger.veltaVo

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
