/*
 * Requests the members of an entity from the repository by String and returns the Apollo query
 * response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EntityMembersQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchEntityMembersUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The argument is forwarded verbatim, and the returned flow is the repository's own.
     */
    fun fetchEntityMembers(params: String): Flow<ApolloResponse<EntityMembersQuery.Data>> = repository.entityMembers(
        params
    )

}
