/*
 * Exposes an untyped upstream flow as a typed attribution-and-invite response flow by wrapping the
 * caller's collector in the matching emitter, so each value is validated before the caller sees
 * it.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AssociateAttributionAndInviteMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssociateAttributionAndInviteFlow(private val upstream: Flow<Any?>):
  Flow<ApolloResponse<AssociateAttributionAndInviteMutation.Data>> {

  override suspend fun collect(collector: FlowCollector<ApolloResponse<AssociateAttributionAndInviteMutation.Data>>) {
    upstream.collect(collector = AssociateAttributionAndInviteEmitter(collector))
  }
}
