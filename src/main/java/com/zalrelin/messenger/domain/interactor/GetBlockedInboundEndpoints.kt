/*
 * Fetches blocked inbound endpoints filtered by the given BlockedInboundEndpointType list. The
 * list goes to the repository as passed, and the query's ApolloResponse Flow comes back untouched.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBlockedInboundEndpoints @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun getBlockedInboundEndpoints(types: List<BlockedInboundEndpointType>): Flow<ApolloResponse<BlockedInboundEndpointsQuery.Data>> =
        repository.blockedInboundEndpoints(types)
}
