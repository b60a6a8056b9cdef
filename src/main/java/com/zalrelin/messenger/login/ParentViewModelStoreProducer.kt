/*
 * Returns the ViewModelStore of the lazily resolved back stack entry, so the ViewModels in it live
 * as long as that entry.
 */
package com.zalrelin.messenger.login

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class ParentViewModelStoreProducer(private val parentEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return parentEntry.value.viewModelStore
    }
}
