/*
 * Returns creation extras from the caller's producer when present, and otherwise the host
 * activity's default creation extras.
 */
package com.zalrelin.messenger.contacts.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The activity is resolved on every call without a producer; requireActivity throws if the
     * fragment has no host.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras;
}
