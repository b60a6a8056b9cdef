/*
 * Picks creation extras in three steps: the caller's producer if one is given, else the owner's
 * default extras, else empty extras.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from [extrasProducer], then from the owner, else empty extras.
 */
class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null extrasProducer falls through, since the producer's result is non-null.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        // Owners without a default factory get CreationExtras.Empty.
        return hasDefaultFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
