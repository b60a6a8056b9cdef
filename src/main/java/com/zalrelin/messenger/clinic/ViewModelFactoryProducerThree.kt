/*
 * Provides the activity's default ViewModelProvider.Factory for a fragment; invoking it before
 * attachment makes requireActivity throw.
 */
package com.zalrelin.messenger.clinic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducerThree(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
