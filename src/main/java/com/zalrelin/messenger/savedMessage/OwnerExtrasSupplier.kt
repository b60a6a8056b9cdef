/*
 * Picks CreationExtras for a view model tied to a lazily resolved owner: a producer's extras come
 * first, then the owner's defaults, else empty extras.
 */
package com.zalrelin.messenger.savedMessage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.let { extrasProducer ->
            val extras = extrasProducer()
            extras
                ?.let { return@invoke it }
        }

        // Reading value resolves the lazy owner on first use, not at construction.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
