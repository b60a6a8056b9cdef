/*
 * Gives the host activity's ViewModelStore, so view models obtained through it live at activity
 * scope.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
