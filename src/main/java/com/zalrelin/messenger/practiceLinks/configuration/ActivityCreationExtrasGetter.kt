/*
 * Returns CreationExtras from the optional producer, or the host activity's default extras when no
 * producer was given.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The activity is resolved on each call, and requireActivity throws if the fragment is
     * detached at that moment.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
