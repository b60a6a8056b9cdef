/*
 * Returns the host activity's default ViewModelProvider factory; requireActivity throws if the
 * fragment is not attached to an activity.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
