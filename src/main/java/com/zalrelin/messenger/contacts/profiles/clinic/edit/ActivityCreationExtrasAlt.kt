/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the given producer's extras when a
 * producer exists, otherwise the host activity's defaults.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasAlt(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): kotlin.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
	override fun invoke(): CreationExtras {
		val extrasProducer = extrasProducer
		// A null producer falls through to requireActivity, which throws if the fragment is not
		// attached.
		return extrasProducer?.invoke()
			?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
