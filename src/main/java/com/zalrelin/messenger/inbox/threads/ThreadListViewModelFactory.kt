/*
 * Hands out the host activity's default ViewModel factory, so ViewModels built through it are
 * created the way the activity would create them.
 */
package com.zalrelin.messenger.inbox.threads

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ThreadListViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
