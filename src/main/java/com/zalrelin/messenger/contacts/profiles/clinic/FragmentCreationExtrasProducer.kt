/*
 * Returns the given extras producer's result when present, otherwise the host activity's default
 * creation extras; requireActivity throws if the fragment is detached.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
