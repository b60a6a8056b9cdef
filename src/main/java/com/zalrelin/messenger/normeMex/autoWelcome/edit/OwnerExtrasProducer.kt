/*
 * Supplies creation extras for view-model creation, trying the caller's producer before the owner.
 * An owner without default extras contributes nothing.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holding the owner as Lazy delays resolving it until a fallback needs it.
 */
class OwnerExtrasProducer(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	// Falls back to the owner's default extras, then to empty extras.
	override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
		?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
