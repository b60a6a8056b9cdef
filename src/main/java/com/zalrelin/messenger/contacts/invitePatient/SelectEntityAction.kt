/*
 * Deferred callback that converts the stored EntityDetail at invoke time and hands the result to
 * patient's entity listener; EntitySelectedHandler passes it to sendInviteOf.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.conversation.fromDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail

class SelectEntityAction(
    private val patient: InvitePatient,
    private val newEntity: EntityDetail
) : () -> Unit {
    override fun invoke() {
        InvitePatient.entityListenerOf(patient).invoke(newEntity.fromDetail())
    }
}
