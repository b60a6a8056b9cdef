/*
 * Chooses CreationExtras in three steps: the explicit producer if non-null, else the owner's
 * default extras when the owner implements HasDefaultViewModelProviderFactory, else
 * CreationExtras.Empty.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Reading ownerDelegate.value initializes the lazy owner on first use, and only when no
     * producer is set.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
