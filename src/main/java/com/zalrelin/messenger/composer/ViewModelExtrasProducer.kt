/*
 * Picks creation extras for a ViewModel whose store owner is resolved lazily.
 */
package com.zalrelin.messenger.composer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Order: the given producer, then the owner's defaults if it implements
     * HasDefaultViewModelProviderFactory, else CreationExtras.Empty; the lazy owner is read only
     * when no producer is given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
