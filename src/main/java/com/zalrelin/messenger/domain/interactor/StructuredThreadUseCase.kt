/*
 * Runs the structured thread query through MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.StructuredThreadQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class StructuredThreadUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The query arrives prebuilt from the caller, and its ApolloResponse emissions pass through
     * unchanged.
     */
    fun execute(params: StructuredThreadQuery): Flow<ApolloResponse<StructuredThreadQuery.Data>> =
        repository.structuredThread(params)
}
