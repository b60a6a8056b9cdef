/*
 * Validates UpdateThreadMutation responses from the upstream flow and forwards only those with
 * data and no error to the downstream collector. Each collect call wraps the collector in a fresh
 * UpdateThreadResponseCollector. GraphQL errors, absent data, or error fields in the updateThread
 * payload throw from emit, which ends the collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateThreadFlow(private val upstream: Flow<ApolloResponse<UpdateThreadMutation.Data>>) :
  Flow<ApolloResponse<UpdateThreadMutation.Data>> {
  override suspend fun collect(collector: FlowCollector<ApolloResponse<UpdateThreadMutation.Data>>) {
    upstream.collect(UpdateThreadResponseCollector(collector))
  }

  class UpdateThreadResponseCollector(
    private val collector: FlowCollector<ApolloResponse<UpdateThreadMutation.Data>>
  ) : FlowCollector<ApolloResponse<UpdateThreadMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateThreadMutation.Data>) {
      // The checks run in order: GraphQL errors first, then null data, then the payload's error
      // fields.
      if (value.hasErrors()) {
        throw GraphQlErrorsException(value.errors)
      }
      if (value.data == null) {
        throw DetailedException()
      }
      val updateThread = value.data?.updateThread
      if (updateThread != null) {
        if (updateThread.errorCode != null || updateThread.errorMessage != null) {
          // A null errorCode maps to 0, so a payload with only a message throws
          // DetailedException(message, 0).
          throw DetailedException(updateThread.errorMessage, updateThread.errorCode ?: 0)
        }
      }
      collector.emit(value)
    }
  }
}
