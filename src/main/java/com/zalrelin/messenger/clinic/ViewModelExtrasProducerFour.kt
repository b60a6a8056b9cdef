package com.zalrelin.messenger.clinic

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducerFour(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Throws if the fragment is detached and no producer supplies extras.
     */
    override fun invoke(): CreationExtras {
        // Falls back to the activity's extras when no producer is given or it yields none
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
