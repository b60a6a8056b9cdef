/*
 * Picks a view-model factory: the lazily resolved owner's default factory if it offers one, else
 * the fragment's default factory.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryFallbackProducer(
	private val fragment: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

	/**
	 * Casting with as? lets owners without a default factory fall through instead of failing.
	 */
	override operator fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
		(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
	} ?: fragment.defaultViewModelProviderFactory
}
