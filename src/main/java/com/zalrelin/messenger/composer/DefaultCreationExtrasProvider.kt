package com.zalrelin.messenger.composer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Wrapper that supplies the produced creation extras, falling back to the owner's defaults or empty extras
 */
internal class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit extras producer always wins, and the lazy owner is resolved only when there
        // is no producer.
        return extrasProducer?.invoke() ?: run {
            val owner = owner.value
            val hasCustomExtras = owner as? HasDefaultViewModelProviderFactory
            // Owners without default extras get CreationExtras.Empty rather than null.
            hasCustomExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
