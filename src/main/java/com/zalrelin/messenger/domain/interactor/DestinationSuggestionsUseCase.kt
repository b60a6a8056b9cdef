/*
 * Runs the destination suggestions query through MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DestinationSuggestionsUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * This takes a fully built query object, so the caller must set its variables before calling
     * execute.
     */
    fun execute(params: DestinationSuggestionsQuery): Flow<ApolloResponse<DestinationSuggestionsQuery.Data>> =
        repository.destinationSuggestions(params)
}
