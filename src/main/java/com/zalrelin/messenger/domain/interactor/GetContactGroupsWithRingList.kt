/*
 * Builds ContactGroupsWithRings from the contact groups for the requested entity types and, when a
 * ring list id is present, the matching RalriRo list. Whether ringListId is empty decides the
 * branch. An empty id skips the RalriRo fetch entirely, and every emission then carries ralriRo as
 * null.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetContactGroupsWithRingList @Inject constructor(
    private val repository: MessengerRepository,
    private val getContactGroups: ContactGroupsInteractor,
    private val getRalriRo: RalriRoListInteractor,
) {
    fun getContactGroupsWithRingList(
        params: RingListEntityTypes,
    ): Flow<ContactGroupsWithRings> =
        if (params.ringListId.isEmpty()) {
            // Without a ring list only the contact groups are loaded
            getContactGroups.execute(params.entityTypes).map { entities ->
                ContactGroupsWithRings(
                    ralriRo = null,
                    contactGroups = entities,
                )
            }
        } else {
            // combine emits nothing until both flows have produced a value. After that, it
            // re-pairs the latest values whenever either flow emits. A response with null data or
            // null nested lists yields ralriRo = null, but the groups still pass through.
            combine(
                getRalriRo.fetchRalriRoList(params.ringListId),
                getContactGroups.execute(params.entityTypes),
            ) { result, entities ->
                ContactGroupsWithRings(
                    ralriRo = result.data?.ralriRoList?.ralriRoList,
                    contactGroups = entities,
                )
            }
        }
}
