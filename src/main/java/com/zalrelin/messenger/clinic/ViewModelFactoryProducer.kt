/*
 * Supplies the hosting activity's default ViewModelProvider.Factory to a fragment; the fragment
 * must be attached when invoked.
 */
package com.zalrelin.messenger.clinic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
