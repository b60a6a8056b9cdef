/*
 * Callable reference to a view model's errorShown: invoking it casts the stored receiver and
 * clears the screen error.
 */
package com.zalrelin.messenger.savedRingLists

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ErrorShownRef(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, SavedRingListsViewModel::class.java, "errorShown", "errorShown()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as SavedRingListsViewModel).errorShown()
    }
}
