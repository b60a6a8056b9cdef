package com.zalrelin.messenger.contacts.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** A producer of [CreationExtras], falling back to the activity's defaults. */
class DetailExtrasProducer3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    /**
     * A caller-supplied producer wins, and the activity defaults are used only when that producer
     * is null or returns null.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
