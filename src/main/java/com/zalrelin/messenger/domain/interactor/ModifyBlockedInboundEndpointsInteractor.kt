/*
 * Sends the blocked-inbound-endpoints mutation input to the repository and returns its flow of
 * Apollo responses. There is no mapping, filtering or error handling in between.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ModifyBlockedInboundEndpointsInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun modifyBlockedInboundEndpoints(params: ModifyBlockedInboundEndpointsInput): Flow<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> =
        repository.modifyBlockedInboundEndpoints(params)

}
