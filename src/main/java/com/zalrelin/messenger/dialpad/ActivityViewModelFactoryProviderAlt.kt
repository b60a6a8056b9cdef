/*
 * Returns the host activity's default ViewModel factory, so ViewModels are created as the activity
 * would create them.
 */
package com.zalrelin.messenger.dialpad

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProviderAlt(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
       // Throws if the fragment is not attached.
       return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
