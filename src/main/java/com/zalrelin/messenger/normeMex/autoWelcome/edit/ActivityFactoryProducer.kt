/*
 * Lazily yields the hosting activity's default view-model factory, read again from the fragment on
 * each invocation.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

	override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
