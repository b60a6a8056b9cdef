package com.zalrelin.messenger.billing

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for a ViewModel; a non-null producer result always wins over the back
 * stack entry's extras.
 */
class PlansFragmentExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : (() -> CreationExtras) {
    // Falls back to the back stack entry's default extras when no producer is given
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
