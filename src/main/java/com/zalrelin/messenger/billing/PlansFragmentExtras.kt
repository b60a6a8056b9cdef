package com.zalrelin.messenger.billing

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.CreationExtras as a_2

/**
 * Supplies creation extras for a ViewModel; a non-null producer result always wins over the back
 * stack entry's extras.
 */
class PlansFragmentExtras(
    private val extrasProducer: (() -> a_2)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : (() -> a_2) {
    // Falls back to the back stack entry's default extras when no producer is given
    override fun invoke(): a_2 =
        extrasProducer?.invoke() ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
