/*
 * Hands a SetDefaultOutboundEndpointInput to MessengerRepository.setDefaultOutboundEndpoint and
 * returns its flow directly. Any check of the ApolloResponse data or errors is left to whoever
 * collects the flow.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SetDefaultOutboundEndpointMutation
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SetDefaultOutboundEndpointUseCase @Inject constructor(private val repository: MessengerRepository)  {
    fun execute(params: SetDefaultOutboundEndpointInput): Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> {
        return repository.setDefaultOutboundEndpoint(params)
    }
}
