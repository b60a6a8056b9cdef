/*
 * Fetches teammates by passing one string argument to the repository. It returns the resulting
 * flow of Apollo responses with no mapping or filtering.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.TeammatesQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TeammatesInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchTeammates(params: String): Flow<ApolloResponse<TeammatesQuery.Data>> =
        repository.teammates(params)

}
