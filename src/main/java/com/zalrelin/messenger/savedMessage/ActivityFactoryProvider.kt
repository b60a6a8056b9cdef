/*
 * Hands out the host activity's default view model factory, read from the fragment on every call.
 */
package com.zalrelin.messenger.savedMessage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityFactoryProvider(
    private val fragment: Fragment,
) : () -> Factory {

    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
