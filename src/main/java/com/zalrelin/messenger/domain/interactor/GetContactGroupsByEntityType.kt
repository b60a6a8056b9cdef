/*
 * Requests contact groups for a list of EntityType values through
 * MessengerRepository.contactGroups. It returns the raw ContactGroupsQuery response Flow without
 * unwrapping data or errors.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import com.zalrelin.messenger.domain.apollo.type.EntityType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetContactGroupsByEntityType @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun getContactGroupsByEntityType(params: List<EntityType>): Flow<ApolloResponse<ContactGroupsQuery.Data>> =
        repository.contactGroups(params)
}
