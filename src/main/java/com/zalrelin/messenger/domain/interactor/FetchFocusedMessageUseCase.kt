/*
 * Fetches a focused message through the repository and returns its flow of Apollo query responses.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.FocusedMessageQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchFocusedMessageUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The caller builds the whole FocusedMessageQuery, so every query variable is chosen before it
     * reaches this method.
     */
    fun fetchFocusedMessage(params: FocusedMessageQuery): Flow<ApolloResponse<FocusedMessageQuery.Data>> = repository.focusedMessage(params)

}
