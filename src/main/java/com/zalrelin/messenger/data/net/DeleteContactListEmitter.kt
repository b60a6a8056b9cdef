/*
 * Validates each raw upstream value as a delete-contact-list response. GraphQL errors, a missing
 * payload, or an error code or message in the result all throw; otherwise the response is
 * forwarded unchanged.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteContactListMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class DeleteContactListEmitter(private val downstream: FlowCollector<ApolloResponse<DeleteContactListMutation.Data>>) :
  FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val response = value as ApolloResponse<DeleteContactListMutation.Data>
    if (response.hasErrors()) throw GraphQlErrorsException(response.errors)
    val data = response.data ?: throw DetailedException()

    // A null deleteContactList result skips this check, and the response is still forwarded.
    data.deleteContactList?.run {
      if (errorCode != null || errorMessage != null) {
        throw DetailedException(message = errorMessage, code = errorCode ?: 0)
      }
    }

    downstream.emit(response)
  }
}
