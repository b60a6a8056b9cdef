/*
 * Validates each raw upstream value as a set-presence response. It throws on GraphQL errors,
 * missing data, or a result with success false, and forwards the response unchanged otherwise.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SetPresenceMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class SetPresenceEmitter(private val downstream: FlowCollector<ApolloResponse<SetPresenceMutation.Data>>) :
  FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val response = value as ApolloResponse<SetPresenceMutation.Data>
    if (response.hasErrors()) throw GraphQlErrorsException(response.errors)
    val data = response.data ?: throw DetailedException()
    // A null setPresence result is not treated as a failure and still reaches downstream.
    data.setPresence?.run {
      if (!success) {
        throw DetailedException(message = errorMessage, code = 0)
      }
    }

    downstream.emit(response)
  }
}
