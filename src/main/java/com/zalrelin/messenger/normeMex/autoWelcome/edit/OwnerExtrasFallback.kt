/*
 * Resolves creation extras in order: the producer's non-null result, then the owner's default
 * extras, then CreationExtras.Empty.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasFallback(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	/**
	 * The owner is resolved only when the producer is absent or returns null.
	 */
	override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
		?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
