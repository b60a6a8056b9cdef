/*
 * Wraps an upstream flow of DeleteEntityMutation responses so that each collect call hands them to
 * a new DeleteEntityEmitter built around the caller's collector.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteEntityMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteEntityFlow(private val upstream: Flow<ApolloResponse<DeleteEntityMutation.Data>>) :
  Flow<ApolloResponse<DeleteEntityMutation.Data>> {
  override suspend fun collect(collector: FlowCollector<ApolloResponse<DeleteEntityMutation.Data>>) {
    upstream.collect(DeleteEntityEmitter(collector))
  }
}
