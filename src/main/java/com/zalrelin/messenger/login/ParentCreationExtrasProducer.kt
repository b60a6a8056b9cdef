/*
 * Supplies ViewModel creation extras from the given producer, or, when that producer is absent or
 * returns null, from the lazily resolved back stack entry's defaults.
 */
package com.zalrelin.messenger.login

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

internal class ParentCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras>?, private val parentEntry: Lazy<NavBackStackEntry>) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: parentEntry.value.defaultViewModelCreationExtras
    }
}
