/*
 * Supplies view model creation extras: the producer's result when one was passed, otherwise the
 * hosting activity's defaults, which requires an attached fragment.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
