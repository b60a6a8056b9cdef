/*
 * Binds a ViewModel as a no-argument callback; every call runs dialogShown on that instance.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DialogShownRef(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, ViewModel::class.java, "dialogShown", "dialogShown()V", 0
), () -> Unit {

    override fun invoke() {
        (receiver as ViewModel).dialogShown()
    }
}
