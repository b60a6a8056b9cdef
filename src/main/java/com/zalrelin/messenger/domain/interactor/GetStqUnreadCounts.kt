/*
 * Takes no arguments and returns MessengerRepository.stqListUnreadCounts as is: a Flow of
 * STQListUnreadCountsQuery responses.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.STQListUnreadCountsQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetStqUnreadCounts @Inject constructor(
    private val repository: MessengerRepository
) {
    fun getStqUnreadCounts(): Flow<ApolloResponse<STQListUnreadCountsQuery.Data>> = repository.stqListUnreadCounts()
}
