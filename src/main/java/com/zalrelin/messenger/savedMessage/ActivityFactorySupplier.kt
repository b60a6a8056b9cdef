/*
 * Returns the activity's default view model factory, looked up afresh from the fragment each time.
 */
package com.zalrelin.messenger.savedMessage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityFactorySupplier(
    private val fragment: Fragment,
) : () -> Factory {

    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
