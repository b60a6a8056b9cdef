/*
 * Returns the activity's default ViewModelProvider.Factory on each call, and calling before the
 * fragment is attached throws from requireActivity.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
