/*
 * Gives the activity's view-model store, so these view models live as long as the activity does.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {

	override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
