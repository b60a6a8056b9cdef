/*
 * Returns the host activity's default ViewModelProvider.Factory; requireActivity throws when the
 * fragment is not attached.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactory(private val fragment: Fragment): kotlin.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory {
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
