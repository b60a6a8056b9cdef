/*
 * Presents an untyped upstream flow as typed set-presence responses; collecting it wraps the
 * caller's collector in a validating emitter, so only checked responses arrive.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SetPresenceMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetPresenceFlow(private val upstream: Flow<Any?>): Flow<ApolloResponse<SetPresenceMutation.Data>> {
  override suspend fun collect(collector: FlowCollector<ApolloResponse<SetPresenceMutation.Data>>) {
    upstream.collect(collector = SetPresenceEmitter(collector))
  }
}
