/*
 * Supplies the host activity's default ViewModel factory, read afresh on every call.
 */
package com.zalrelin.messenger.conversation.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplierSecond(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException when called while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
