/*
 * Binds a ViewModel instance as a (String) -> Unit callback; each invoke passes the string
 * straight to onDeviceContactFirstNameUpdate on that receiver.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeviceFirstNameUpdateRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ViewModel::class.java, "onDeviceContactFirstNameUpdate",
    "onDeviceContactFirstNameUpdate(Ljava/lang/String;)V", 0
), (String) -> Unit {

    override fun invoke(p0: String) {
        (receiver as ViewModel).onDeviceContactFirstNameUpdate(p0)
    }
}
