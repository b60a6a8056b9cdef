/*
 * Supplies the host activity's default ViewModelProvider.Factory, read on each call, so the
 * fragment must be attached when it is invoked.
 */
package com.zalrelin.messenger.clinic.additionalContactsFields

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
