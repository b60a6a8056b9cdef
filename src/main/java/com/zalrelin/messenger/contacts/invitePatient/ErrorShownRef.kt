/*
 * Binds a ViewModel as a no-argument callback; every invoke runs errorShown on the stored
 * receiver.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ErrorShownRef(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, ViewModel::class.java, "errorShown", "errorShown()V", 0
), () -> Unit {

    override fun invoke() {
        (receiver as ViewModel).errorShown()
    }
}
