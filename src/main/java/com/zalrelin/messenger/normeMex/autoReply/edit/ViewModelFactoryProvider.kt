package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment,
) :
    () -> ViewModelProvider.Factory {
    /**
     * Returns the hosting activity's default view model factory; it throws from requireActivity if
     * the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
