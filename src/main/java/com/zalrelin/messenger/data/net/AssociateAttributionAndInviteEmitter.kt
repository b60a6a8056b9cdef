/*
 * Validates each raw upstream value as an attribution-and-invite mutation response and forwards it
 * to downstream unchanged; a failed check throws instead, which ends collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AssociateAttributionAndInviteMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class AssociateAttributionAndInviteEmitter(private val downstream: FlowCollector<ApolloResponse<AssociateAttributionAndInviteMutation.Data>>) :
  FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val response = value as ApolloResponse<AssociateAttributionAndInviteMutation.Data>
    // Errors take precedence over data, so a response that carries both a payload and errors still
    // throws.
    if (response.hasErrors()) throw GraphQlErrorsException(response.errors)
    response.data ?: throw DetailedException()

    downstream.emit(response)
  }
}
