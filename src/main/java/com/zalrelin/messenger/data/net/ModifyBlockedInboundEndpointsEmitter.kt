/*
 * Validates each raw upstream value as a blocked-inbound-endpoints change. GraphQL errors, a
 * missing payload, or a result whose success flag is false throw; otherwise the response is
 * forwarded unchanged.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class ModifyBlockedInboundEndpointsEmitter(private val downstream: FlowCollector<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>>) :
  FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    @Suppress("UNCHECKED_CAST") val response =
      value as ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>
    if (response.hasErrors()) throw GraphQlErrorsException(response.errors)
    val data = response.data ?: throw DetailedException()
    data.modifyBlockedInboundEndpoints?.run {
      // Failure is judged by the success flag alone, and the thrown error always carries code 0
      // with the returned message. A null result passes.
      if (!success) {
        throw DetailedException(message = errorMessage, code = 0)
      }
    }

    downstream.emit(response)
  }
}
