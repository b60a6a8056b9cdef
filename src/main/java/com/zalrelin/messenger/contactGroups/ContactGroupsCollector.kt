/*
 * Turns each emission of contact groups with their ring list into the three row lists shown on
 * screen. The view model collects its flow with this collector. On every emit it stores the raw
 * value in the view model's contactGroups, drops entities judged to be in the ring list, and
 * splits the rest by their phone and group flags. The final screenState update sets loading to
 * false and initialized to true along with the new lists.
 */
package com.zalrelin.messenger.contactGroups

import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery.Entity
import com.zalrelin.messenger.domain.interactor.ContactGroupsWithRings
import com.zalrelin.messenger.utils.ImageRequest
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ContactGroupsCollector(private val viewModel: ContactGroupsViewModel) :
    FlowCollector<ContactGroupsWithRings> {
    override suspend fun emit(value: ContactGroupsWithRings) {
        handleGroups(value)
    }

    suspend fun handleGroups(groupsWithRings: ContactGroupsWithRings) {
        viewModel.contactGroups.value = groupsWithRings

        val contactGroups = groupsWithRings.contactGroups.toMutableList()
        // The loop never reads its element. On the first pass where ralriRo has entries, it
        // returns whether any ring entry's entity id matches; it returns false when the list is
        // empty or ralriRo is null.
        fun MutableList<Entity>.containsEntityInRingList(groups: ContactGroupsWithRings, entity: Entity): Boolean {
            for (it in this) {
                val ringList = groups.ralriRo?.entries ?: continue
                return ringList.any { ring ->
                    ring.ralriRoEntry.onRalriRoEntryEntity?.entity?.entityDetail?.id == entity.id
                }
            }
            return false
        }
        // Entities already present in the ring list are not offered again
        contactGroups.removeAll { contactGroups.containsEntityInRingList(groupsWithRings, it) }

        // Each entity lands in exactly one list: phone entities go to voipPhones even if they are
        // also flagged as groups, and a group flag alone makes a team.
        fun Entity.isPhoneEntity() = isPhone
        fun Entity.toVoipPhoneRow() = RowData(id, displayName, ImageRequest.fromResource(R.drawable.ic_voip_phone))
        val voipPhones = contactGroups.asSequence()
            .filter { it.isPhoneEntity() }
            .map { it.toVoipPhoneRow() }
            .toImmutableList()

        fun Entity.isTeammateEntity() = !isPhone && !isGroup
        fun Entity.toTeammateRow() = RowData(id, displayName, avatarObject.avatar.toAvatar().avatar())
        val teammates = contactGroups.asSequence()
            .filter { it.isTeammateEntity() }
            .map { it.toTeammateRow() }
            .toImmutableList()

        fun Entity.isGroupEntity() = isGroup && !isPhone
        fun Entity.toTeamRow() = RowData(id, displayName, avatarObject.avatar.toAvatar().avatar())
        val teams = contactGroups.asSequence()
            .filter { it.isGroupEntity() }
            .map { it.toTeamRow() }
            .toImmutableList()

        viewModel.screenState.update {
            it.copy(loading = false, initialized = true, teammates = teammates, teams = teams, voipPhones = voipPhones)
        }
    }
}
