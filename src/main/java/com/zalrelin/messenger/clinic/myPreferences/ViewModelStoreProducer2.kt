/*
 * Supplies the host activity's view model store, so lookups through it yield activity-scoped view
 * models.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
