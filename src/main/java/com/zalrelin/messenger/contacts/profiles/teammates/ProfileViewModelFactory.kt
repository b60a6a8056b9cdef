/*
 * Supplies the hosting activity's default ViewModelProvider.Factory on each call, so a fragment
 * can create view models with that factory.
 */
package com.zalrelin.messenger.contacts.profiles.teammates

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ProfileViewModelFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
