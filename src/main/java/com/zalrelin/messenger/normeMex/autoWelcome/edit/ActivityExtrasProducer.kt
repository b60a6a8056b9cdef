/*
 * Supplies creation extras for a view model, using the caller's producer when it yields non-null
 * and the hosting activity's defaults otherwise.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val fragment: Fragment,
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// requireActivity throws if the fragment is not attached.
		return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
