/*
 * Runs a caller-built ThreadsSearchQuery through MessengerRepository.threadsSearch and returns the
 * response Flow without altering results.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadsSearchQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SearchThreads @Inject constructor(
    private val repository: MessengerRepository
) {
    fun searchThreads(params: ThreadsSearchQuery): Flow<ApolloResponse<ThreadsSearchQuery.Data>> =
        repository.threadsSearch(params)
}
