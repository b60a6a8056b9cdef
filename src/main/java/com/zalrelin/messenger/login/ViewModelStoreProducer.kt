/*
 * Returns the host activity's ViewModelStore, so ViewModels created with it are shared at activity
 * scope.
 */
package com.zalrelin.messenger.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
