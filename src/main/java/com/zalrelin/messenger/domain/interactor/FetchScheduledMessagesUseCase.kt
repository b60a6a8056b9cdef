/*
 * Fetches scheduled messages through the repository using a caller-built ScheduledMessagesQuery
 * and returns its Apollo response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ScheduledMessagesQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchScheduledMessagesUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The query's variables are fixed by the caller before this call, and no sorting or mapping is
     * applied here.
     */
    fun fetchScheduledMessages(params: ScheduledMessagesQuery): Flow<ApolloResponse<ScheduledMessagesQuery.Data>> = repository.scheduledMessages(params)

}
