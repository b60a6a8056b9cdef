/*
 * Handles a picked EntityDetail. It records the id through EntityPlacer and posts an
 * EntitySelected event. It then converts the entity, picks a recipient endpoint and submits the
 * updated invite data through sendInviteOf, together with a callback that re-reports the entity.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.contacts.list.EntityPlacer
import com.zalrelin.messenger.conversation.fromDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.utils.EventBus

class EntitySelectedHandler(
        private val inviteData: Controller.InviteData,
        private val patient: InvitePatient
): (EntityDetail) -> Unit {
    override fun invoke(newEntity: EntityDetail) = onEntityDetail(newEntity)

    private fun onEntityDetail(newEntity: EntityDetail) {
        EntityPlacer.place(newEntity.id)
        EventBus.post(ContactsList.EntitySelected(newEntity.id))
        val newEnt = newEntity.fromDetail()
        // Among invitable endpoints, the one matching the current recipient's display value wins.
        // With values A and B and current A, A is kept. With no match the first is used, and with
        // none `to` becomes null.
        val selected = newEnt.endpoints.filter(InvitePatient.isInvitable()).let { list ->
            list.find { it.displayValue == inviteData.to?.displayValue } ?: list.firstOrNull()
        }
        val updateData = inviteData.copy(entity = newEnt, to = selected)

        val onChanged = SelectEntityAction(patient, newEntity)
        InvitePatient.sendInviteOf(patient, updateData, onChanged)
    }
}
