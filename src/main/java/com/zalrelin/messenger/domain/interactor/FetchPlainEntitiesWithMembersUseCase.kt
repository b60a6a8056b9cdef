/*
 * Retrieves plain entities together with their members for the given String from the repository
 * and returns the Apollo response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PlainEntitiesWithMembersQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchPlainEntitiesWithMembersUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The argument goes to plainEntitiesWithMembers unvalidated, and no result filtering happens
     * here.
     */
    fun fetchPlainEntitiesWithMembers(params: String): Flow<ApolloResponse<PlainEntitiesWithMembersQuery.Data>> =
        repository.plainEntitiesWithMembers(params)

}
