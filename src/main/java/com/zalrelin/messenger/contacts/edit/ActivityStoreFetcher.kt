/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it are scoped to the
 * activity.
 */
package com.zalrelin.messenger.contacts.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreFetcher(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
