/*
 * Fetches a team by a single string argument through the repository and returns its flow of Apollo
 * responses without change.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.TeamQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TeamInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchTeam(params: String): Flow<ApolloResponse<TeamQuery.Data>> =
        repository.team(params)

}
