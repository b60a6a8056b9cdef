/*
 * Binds a ViewModel as a two-argument callback taking a ContactInfo and an InvitationType, which
 * pass in the same order to onSelectContactInfo; the arity of 2 matches them.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectContactInfoRef(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, ViewModel::class.java, "onSelectContactInfo",
    "onSelectContactInfo(Lcom/zalrelin/messenger/contacts/invitePatient/ViewModel\$ContactInfo;Lcom/zalrelin/messenger/contacts/invitePatient/InvitationType;)V",
    0
), (ViewModel.ContactInfo, InvitationType) -> Unit {

    override fun invoke(p0: ViewModel.ContactInfo, p1: InvitationType) {
        (receiver as ViewModel).onSelectContactInfo(p0, p1)
    }
}
