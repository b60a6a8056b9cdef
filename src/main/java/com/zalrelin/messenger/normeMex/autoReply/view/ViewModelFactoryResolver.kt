/*
 * Supplies a ViewModel factory on demand by reading the lazily resolved store owner at call time,
 * falling back to the fragment's own default factory.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory when it has one, otherwise the fragment's.
 */
class ViewModelFactoryResolver(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner; an owner without
        // HasDefaultViewModelProviderFactory becomes null, so the fragment's factory is used.
        val listener = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return listener?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
