/*
 * Returns creation extras for building a ViewModel: the producer's result when a producer is
 * given, otherwise the host activity's default extras.
 */
package com.zalrelin.messenger.dialpad

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The fallback runs only when extrasProducer is null, and requireActivity throws while the
        // fragment is detached.
        return this.extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
