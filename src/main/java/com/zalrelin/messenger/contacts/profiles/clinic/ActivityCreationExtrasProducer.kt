/*
 * Supplies ViewModel creation extras: the caller's producer when one is given, else the host
 * activity's default extras, which requires an attached activity.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
