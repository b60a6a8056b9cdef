package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SetDefaultOutboundEndpointMutation
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointInput
import kotlinx.coroutines.flow.Flow

/**
 * Passes the raw Apollo response back, so the caller must confirm the endpoint change.
 */
class SetDefaultOutboundEndpointUseCase(private val repository: MessengerRepository)  {
    fun execute(params: SetDefaultOutboundEndpointInput): Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> {
        return repository.setDefaultOutboundEndpoint(params)
    }
}
