/*
 * No-argument callback that passes its stored SimpleEntity to the entity listener attached to
 * patient.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.conversation.SimpleEntity

class EntityAction(
    private val patient: InvitePatient,
    private val simpleEntity: SimpleEntity
) : () -> Unit {
    override fun invoke() {
        InvitePatient.entityListenerOf(patient).invoke(simpleEntity)
    }
}
