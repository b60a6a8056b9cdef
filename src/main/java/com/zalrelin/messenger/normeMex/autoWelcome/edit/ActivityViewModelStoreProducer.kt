/*
 * Returns the hosting activity's view-model store, so view models kept there are scoped to the
 * activity.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

	override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
