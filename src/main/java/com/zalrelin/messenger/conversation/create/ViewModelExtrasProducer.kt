/*
 * Supplies CreationExtras for view model creation, preferring a caller-given producer and
 * otherwise using the store owner's defaults.
 */
package com.zalrelin.messenger.conversation.create

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val store: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer is given. An owner without a default
        // factory yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: store.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
