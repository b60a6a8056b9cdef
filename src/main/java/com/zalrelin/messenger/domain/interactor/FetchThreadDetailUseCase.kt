/*
 * Loads thread details through the repository using a caller-built ThreadDetailQuery and returns
 * the flow of Apollo query responses.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadDetailQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchThreadDetailUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * This is a pure pass-through with no mapping or caching.
     */
    fun fetchThreadDetail(params: ThreadDetailQuery): Flow<ApolloResponse<ThreadDetailQuery.Data>> = repository.threadDetail(params)
}
