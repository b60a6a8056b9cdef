/*
 * Fetches message states with a query object the caller has already built. It delegates to the
 * repository and returns its flow of Apollo responses unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.MessageStatesQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MessageStatesInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchMessageStates(params: MessageStatesQuery): Flow<ApolloResponse<MessageStatesQuery.Data>> =
        repository.messageStates(params)

}
