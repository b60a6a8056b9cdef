/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSecond(private val fragment: Fragment): kotlin.Function0<androidx.lifecycle.ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
