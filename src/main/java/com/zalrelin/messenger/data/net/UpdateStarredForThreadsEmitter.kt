/*
 * Validates each raw upstream value as a starred-threads update and, after the checks pass, emits
 * only the update's result object downstream rather than the whole response.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateStarredForThreadsMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class UpdateStarredForThreadsEmitter(
  private val downstream: FlowCollector<UpdateStarredForThreadsMutation.UpdateStarredForThreads?>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val response = value as ApolloResponse<UpdateStarredForThreadsMutation.Data>
    if (response.hasErrors()) throw GraphQlErrorsException(response.errors)
    val data = response.data ?: throw DetailedException()

    // An error code or a message throws; for example, a message with no code becomes code 0.
    data.updateStarredForThreads?.run {
      if (errorCode != null || errorMessage != null) {
        throw DetailedException(message = errorMessage, code = errorCode ?: 0)
      }
    }

    // If updateStarredForThreads is null, downstream receives null, which its nullable element
    // type allows.
    downstream.emit(response.data?.updateStarredForThreads)
  }
}
