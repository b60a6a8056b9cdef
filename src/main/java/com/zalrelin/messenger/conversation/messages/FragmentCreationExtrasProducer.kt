/*
 * Supplies creation extras from the given producer when it yields non-null, falling back to the
 * host activity's default extras, not the fragment's.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
