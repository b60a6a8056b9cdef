package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Gives the hosting activity's view model store, so view models obtained through it are shared
     * activity-wide.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
