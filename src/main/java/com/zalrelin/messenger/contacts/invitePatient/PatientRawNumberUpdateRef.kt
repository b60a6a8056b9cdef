/*
 * Binds a ViewModel as a (String) -> Unit callback; each invoke forwards the raw text to
 * onNewPatientRawNumberUpdate on that receiver.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PatientRawNumberUpdateRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ViewModel::class.java, "onNewPatientRawNumberUpdate",
    "onNewPatientRawNumberUpdate(Ljava/lang/String;)V", 0
), (String) -> Unit {

    override fun invoke(p0: String) {
        (receiver as ViewModel).onNewPatientRawNumberUpdate(p0)
    }
}
