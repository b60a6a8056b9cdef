/*
 * Binds a ViewModel as a (String) -> Unit callback; each invoke passes the text on to
 * onInviteMessageUpdate of that receiver.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class InviteMessageUpdateRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ViewModel::class.java, "onInviteMessageUpdate",
    "onInviteMessageUpdate(Ljava/lang/String;)V", 0
), (String) -> Unit {

    override fun invoke(p0: String) {
        (receiver as ViewModel).onInviteMessageUpdate(p0)
    }
}
