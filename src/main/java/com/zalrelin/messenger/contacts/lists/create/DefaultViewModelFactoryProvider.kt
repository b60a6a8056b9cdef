/*
 * Provides the host activity's default ViewModel factory, so ViewModels are created as that
 * activity would create them.
 */
package com.zalrelin.messenger.contacts.lists.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
