/*
 * Acts as a zero-argument function that returns a ViewModelProvider.Factory. The owner comes from
 * a lazy value, so it is resolved only when a factory is first requested.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default [ViewModelProvider.Factory] when the owner implements
 * [HasDefaultViewModelProviderFactory], otherwise the fragment's default factory.
 */
class FactoryProducer2(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner if it has not been resolved yet. A later call
        // reuses the same owner.
        val hasDefaultFactory = ownerDelegate.value as? HasDefaultViewModelProviderFactory

        return hasDefaultFactory?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }


}
