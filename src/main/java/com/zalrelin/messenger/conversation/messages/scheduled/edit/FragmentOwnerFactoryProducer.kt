/*
 * Picks the view model factory at call time: the lazily resolved owner's own default factory if it
 * offers one, else the fragment's default factory.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default factory when it has one, otherwise the fragment's.
 */
class FragmentOwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The as? cast yields null for an owner that does not implement
        // HasDefaultViewModelProviderFactory, which selects the fragment's factory.
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
