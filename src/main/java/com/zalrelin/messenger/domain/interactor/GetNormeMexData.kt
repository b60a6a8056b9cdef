/*
 * Exposes the repository's parameterless normeMexData query as a Flow of ApolloResponse, adding
 * nothing of its own.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.NormeMexDataQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetNormeMexData @Inject constructor(
    private val repository: MessengerRepository,
) {

    fun getNormeMexData(): Flow<ApolloResponse<NormeMexDataQuery.Data>> = repository.normeMexData()
}
