/*
 * Resolves the host activity's default ViewModelProvider.Factory at call time, not construction;
 * an unattached fragment makes requireActivity throw.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
        .defaultViewModelProviderFactory
}
