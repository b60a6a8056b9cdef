/*
 * Looks up an entity's profile for a token by passing the EntityProfileInput, an entity id plus
 * image specs, to the repository as its named input argument.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EntityProfileForTokenQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetEntityProfileForToken @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun getEntityProfileForToken(params: EntityProfileInput): Flow<ApolloResponse<EntityProfileForTokenQuery.Data>> = repository.entityProfileForToken(
        input = params,
    )
}
