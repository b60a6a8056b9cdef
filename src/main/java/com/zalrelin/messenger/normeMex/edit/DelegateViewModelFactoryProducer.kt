/*
 * Picks the view-model factory from the lazily resolved owner when it offers a default one, and
 * otherwise the fragment's own default factory.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DelegateViewModelFactoryProducer(private val fragment: Fragment, private val owner : Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner that is only a ViewModelStoreOwner, with no default-factory support, falls back
        // to the fragment's factory.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
