/*
 * Supplies creation extras for a view model lookup: the given producer's result when present, else
 * the host activity's default extras.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment) : () -> CreationExtras {
    /**
     * The activity fallback is used only when no producer was given, and requireActivity throws if
     * the fragment is detached.
     */
    override fun invoke(): CreationExtras = (
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
        )
}
