/*
 * Binds a ViewModel as a (String) -> Unit callback; each invoke forwards the typed value to
 * onNewPatientEmailUpdate on that receiver.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PatientEmailUpdateRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ViewModel::class.java, "onNewPatientEmailUpdate",
    "onNewPatientEmailUpdate(Ljava/lang/String;)V", 0
), (String) -> Unit {

    override fun invoke(p0: String) {
        (receiver as ViewModel).onNewPatientEmailUpdate(p0)
    }
}
