/*
 * Loads an inbox through the repository using a caller-built InboxQuery and returns the flow of
 * Apollo query responses.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.InboxQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchInboxUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * This method only delegates, so any paging or refresh logic lives outside it.
     */
    fun fetchInbox(params: InboxQuery): Flow<ApolloResponse<InboxQuery.Data>> = repository.inbox(params)

}
