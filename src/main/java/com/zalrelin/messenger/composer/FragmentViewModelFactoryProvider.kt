/*
 * Supplies a ViewModel factory: the lazily produced owner's default factory when that owner offers
 * one, otherwise the fragment's own default. Reading owner.value creates the lazy owner on the
 * first call.
 */
package com.zalrelin.messenger.composer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wrapper to encapsulate using the default view model factory
 */
internal class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val hasCustomFactory = owner.value as? HasDefaultViewModelProviderFactory
        return hasCustomFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
