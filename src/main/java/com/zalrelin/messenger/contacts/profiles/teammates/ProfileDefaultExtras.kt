package com.zalrelin.messenger.contacts.profiles.teammates

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the [CreationExtras] from [extrasProducer] if it yields any, otherwise the
 * hosting activity's [CreationExtras] from its default view model creation extras.
 */
internal class ProfileDefaultExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The producer's extras always win; the activity's defaults are read only when no producer was
     * given, and then the fragment must be attached.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
