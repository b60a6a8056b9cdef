/*
 * Uses the given extras producer when present; when it is null, falls back to the default creation
 * extras of the fragment's host activity.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
