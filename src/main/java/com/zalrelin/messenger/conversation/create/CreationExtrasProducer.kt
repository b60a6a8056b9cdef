/*
 * Yields view-model CreationExtras, preferring the supplied producer and falling back to the
 * hosting activity's default extras.
 */
package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment,
) : () -> CreationExtras {
    /**
     * A producer that returns null also triggers the fallback, not only a missing producer.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
