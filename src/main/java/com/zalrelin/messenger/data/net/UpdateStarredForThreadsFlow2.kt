/*
 * Guards an upstream flow of UpdateStarredForThreadsMutation responses so that collectors receive
 * only responses with data and no reported error. Each collect call routes values through a new
 * UpdateStarredForThreadsResponseCollector wrapping the caller's collector. Any failing check
 * throws from emit, ending upstream collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateStarredForThreadsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateStarredForThreadsFlow2(
  private val upstream: Flow<ApolloResponse<UpdateStarredForThreadsMutation.Data>>,
) : Flow<ApolloResponse<UpdateStarredForThreadsMutation.Data>> {
  override suspend fun collect(
    collector: FlowCollector<ApolloResponse<UpdateStarredForThreadsMutation.Data>>
  ) {
    upstream.collect(UpdateStarredForThreadsResponseCollector(collector))
  }

  class UpdateStarredForThreadsResponseCollector(
    private val collector: FlowCollector<ApolloResponse<UpdateStarredForThreadsMutation.Data>>
  ) : FlowCollector<ApolloResponse<UpdateStarredForThreadsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateStarredForThreadsMutation.Data>) {
      if (value.hasErrors()) {
        throw GraphQlErrorsException(value.errors)
      }
      if (value.data == null) {
        throw DetailedException()
      }
      val updateStarredForThreads = value.data?.updateStarredForThreads
      if (updateStarredForThreads != null) {
        // Either field alone is enough to fail: a message with no code fails, and so does a code
        // with no message.
        if (updateStarredForThreads.errorCode != null || updateStarredForThreads.errorMessage != null) {
          throw DetailedException(updateStarredForThreads.errorMessage, updateStarredForThreads.errorCode ?: 0)
        }
      }
      // Only responses that passed all three checks reach the downstream collector, and they reach
      // it unchanged.
      collector.emit(value)
    }
  }
}
