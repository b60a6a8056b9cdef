/*
 * Returns the host activity's default view model factory on each call, and throws through
 * requireActivity when the fragment is detached.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FactoryProducer2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
