/*
 * Returns the host activity's default view model factory; requireActivity throws if the fragment
 * has no activity yet.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
