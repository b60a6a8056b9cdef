/*
 * Checks each AssociateInviteMutation response from the upstream flow before passing it on, so
 * downstream collectors only receive responses that carry data and no reported error. Each collect
 * call wraps the caller's collector in a fresh AssociateInviteResponseCollector. The first failing
 * response throws out of upstream.collect, which ends the flow for that collector.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AssociateInviteMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssociateInviteFlow(private val upstream: Flow<ApolloResponse<AssociateInviteMutation.Data>>) :
  Flow<ApolloResponse<AssociateInviteMutation.Data>> {
  override suspend fun collect(
    collector: FlowCollector<ApolloResponse<AssociateInviteMutation.Data>>
  ) {
    upstream.collect(AssociateInviteResponseCollector(collector))
  }

  class AssociateInviteResponseCollector(
    private val collector: FlowCollector<ApolloResponse<AssociateInviteMutation.Data>>
  ) : FlowCollector<ApolloResponse<AssociateInviteMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<AssociateInviteMutation.Data>) {
      if (value.hasErrors()) {
        // GraphQL errors are checked before data, so they take precedence even when a payload is
        // also present.
        throw GraphQlErrorsException(value.errors)
      }
      if (value.data == null) {
        throw DetailedException()
      }
      // A null at either associateInvite level skips the payload check, and the response is
      // emitted as is.
      val associateInvite = value.data?.associateInvite?.associateInvite
      if (associateInvite != null) {
        if (associateInvite.errorCode != null || associateInvite.errorMessage != null) {
          throw DetailedException(associateInvite.errorMessage, associateInvite.errorCode ?: 0)
        }
      }
      collector.emit(value)
    }
  }
}
