/*
 * Produces creation extras, never null. An absent producer and an owner lacking defaults together
 * yield CreationExtras.Empty.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasSupplier(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	/**
	 * A producer returning null is treated the same as no producer.
	 */
	override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
		?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
