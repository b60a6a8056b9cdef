/*
 * Adapts an untyped upstream flow into typed delete-contact-list responses. Each collect call
 * wraps its collector in a fresh emitter that validates values before they reach it.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteContactListMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteContactListFlow(private val upstream: Flow<Any?>): Flow<ApolloResponse<DeleteContactListMutation.Data>> {

  override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteContactListMutation.Data>>) {
    upstream.collect(collector = DeleteContactListEmitter(collector))
  }
}
