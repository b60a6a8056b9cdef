package com.zalrelin.messenger.composer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * wrapper to get the activity view model factory
 */
internal class ActivityViewModelFactoryProvider(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so invoke this only while the
        // fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
