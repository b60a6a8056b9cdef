/*
 * On each call, yields the host activity's default view model factory; requireActivity throws if
 * the fragment is detached.
 */
package com.zalrelin.messenger.fax.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplierThird(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
