/*
 * Builds the inbox ViewModel from the SavedStateHandle that AbstractSavedStateViewModelFactory
 * prepares from the owner's saved-state registry and the default arguments.
 */
package com.zalrelin.messenger.inbox

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistryOwner

class InboxViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Neither key nor modelClass is consulted, so every request builds this same type.
        return ViewModel(handle) as T
    }
}
