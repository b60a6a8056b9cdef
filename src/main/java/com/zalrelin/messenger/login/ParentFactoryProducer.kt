/*
 * Returns the default ViewModel factory of the lazily resolved back stack entry; the entry is
 * resolved on the first call.
 */
package com.zalrelin.messenger.login

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class ParentFactoryProducer(private val parentEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return parentEntry.value.defaultViewModelProviderFactory
    }
}
