/*
 * Resolves CreationExtras in two steps. A non-null result from the optional explicit producer is
 * returned as is. Otherwise the extras come from the owner's defaults, or CreationExtras.Empty if
 * the owner has none.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }
        // Reading the Lazy here resolves the owner only on this fallback path. Later calls reuse
        // the owner that was resolved then.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
