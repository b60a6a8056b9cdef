/*
 * Checks each raw upstream value as a delete-entity response and forwards it unchanged only if it
 * has no GraphQL errors, has data, and its result reports neither an error code nor a message.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteEntityMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class DeleteEntityEmitter constructor(
  private val downstream: FlowCollector<ApolloResponse<DeleteEntityMutation.Data>>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    @Suppress("UNCHECKED_CAST") val response = value as ApolloResponse<DeleteEntityMutation.Data>
    if (response.hasErrors()) throw GraphQlErrorsException(response.errors)
    val data = response.data ?: throw DetailedException()

    data.deleteEntity?.run {
      if (errorCode != null || errorMessage != null) {
        // A message without a code is reported as code 0, while errorCode 7 with no message keeps
        // 7.
        throw DetailedException(message = errorMessage, code = errorCode ?: 0)
      }
    }

    downstream.emit(response)
  }
}
