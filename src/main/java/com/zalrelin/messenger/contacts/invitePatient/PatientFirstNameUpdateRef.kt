/*
 * Binds a ViewModel as a (String) -> Unit callback; each invoke forwards the value to
 * onNewPatientFirstNameUpdate on that receiver.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PatientFirstNameUpdateRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ViewModel::class.java, "onNewPatientFirstNameUpdate",
    "onNewPatientFirstNameUpdate(Ljava/lang/String;)V", 0
), (String) -> Unit {

    override fun invoke(p0: String) {
        (receiver as ViewModel).onNewPatientFirstNameUpdate(p0)
    }
}
