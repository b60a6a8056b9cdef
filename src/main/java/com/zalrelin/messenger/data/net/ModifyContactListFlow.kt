/*
 * Filters ModifyContactListMutation responses from the upstream flow so that collectors see only
 * responses with data and no error. Each collect call wraps the caller's collector in its own
 * ModifyContactListResponseCollector. GraphQL errors, missing data, or an error field in the
 * payload throw from emit, which stops the upstream collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyContactListMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModifyContactListFlow(private val upstream: Flow<ApolloResponse<ModifyContactListMutation.Data>>) :
  Flow<ApolloResponse<ModifyContactListMutation.Data>> {
  override suspend fun collect(
    collector: FlowCollector<ApolloResponse<ModifyContactListMutation.Data>>
  ) {
    upstream.collect(ModifyContactListResponseCollector(collector))
  }

  class ModifyContactListResponseCollector(
    private val collector: FlowCollector<ApolloResponse<ModifyContactListMutation.Data>>
  ) : FlowCollector<ApolloResponse<ModifyContactListMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifyContactListMutation.Data>) {
      if (value.hasErrors()) {
        throw GraphQlErrorsException(value.errors)
      }
      if (value.data == null) {
        // A response with neither errors nor data still fails, with a DetailedException built
        // without arguments.
        throw DetailedException()
      }
      val modifyContactList = value.data?.modifyContactList
      // A null modifyContactList payload passes this check, and the response is emitted.
      if (modifyContactList != null) {
        if (modifyContactList.errorCode != null || modifyContactList.errorMessage != null) {
          throw DetailedException(modifyContactList.errorMessage, modifyContactList.errorCode ?: 0)
        }
      }
      collector.emit(value)
    }
  }
}
