/*
 * Chooses the view-model factory for a lazily resolved owner. The owner's factory is used only if
 * the owner implements HasDefaultViewModelProviderFactory.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading ownerDelegate.value resolves the owner, so it is produced no earlier than the first
 * invocation.
 */
class FragmentOwnerFactoryProducer(
	private val fragment: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

	// Prefer the owner's factory, else the fragment's own.
	override operator fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
		(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
	} ?: fragment.defaultViewModelProviderFactory
}
