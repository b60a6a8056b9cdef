/*
 * Returns the hosting activity's ViewModelStore on every call, scoping the fragment's view models
 * to that activity.
 */
package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val thisActivityViewModels: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
