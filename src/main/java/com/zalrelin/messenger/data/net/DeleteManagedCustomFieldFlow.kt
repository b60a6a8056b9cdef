/*
 * Validates every DeleteManagedCustomFieldMutation response from upstream and forwards only those
 * that have data and report no error; any failure becomes an exception instead. Each collect call
 * wraps the downstream collector in a new DeleteManagedCustomFieldResponseCollector, and an
 * exception thrown from it aborts the upstream collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteManagedCustomFieldMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteManagedCustomFieldFlow(private val upstream: Flow<ApolloResponse<DeleteManagedCustomFieldMutation.Data>>) :
  Flow<ApolloResponse<DeleteManagedCustomFieldMutation.Data>> {
  override suspend fun collect(
    collector: FlowCollector<ApolloResponse<DeleteManagedCustomFieldMutation.Data>>
  ) {
    upstream.collect(DeleteManagedCustomFieldResponseCollector(collector))
  }

  class DeleteManagedCustomFieldResponseCollector(
    private val collector: FlowCollector<ApolloResponse<DeleteManagedCustomFieldMutation.Data>>
  ) : FlowCollector<ApolloResponse<DeleteManagedCustomFieldMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteManagedCustomFieldMutation.Data>) {
      // Transport-level GraphQL errors are checked before data, so they take precedence even when
      // a partial payload is present.
      if (value.hasErrors()) {
        throw GraphQlErrorsException(value.errors)
      }
      if (value.data == null) {
        throw DetailedException()
      }
      val deleteManagedCustomField = value.data?.deleteManagedCustomField
      if (deleteManagedCustomField != null) {
        if (deleteManagedCustomField.errorCode != null || deleteManagedCustomField.errorMessage != null) {
          // A missing code becomes 0. For example, errorMessage set with errorCode null yields
          // DetailedException(message, 0).
          throw DetailedException(deleteManagedCustomField.errorMessage, deleteManagedCustomField.errorCode ?: 0)
        }
      }
      collector.emit(value)
    }
  }
}
