/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws while the
 * fragment is not attached.
 */
package com.zalrelin.messenger.veltaVo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
