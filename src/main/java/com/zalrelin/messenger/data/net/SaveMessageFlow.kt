/*
 * Makes each collection of a save-message mutation response flow pass every response through a
 * checking collector before the caller sees it. The first check that fails throws, which stops the
 * source collection and surfaces the error to whoever called collect.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SaveMessageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveMessageFlow(private val source: Flow<ApolloResponse<SaveMessageMutation.Data>>) :
    Flow<ApolloResponse<SaveMessageMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<SaveMessageMutation.Data>>) {
        // Wrapping here means the checks run inside the source's own emit calls, in order.
        source.collect(SaveMessageResponseCollector(collector))
    }

    // Throws on GraphQL errors, missing data or a mutation-level error before passing the response on.
    class SaveMessageResponseCollector<T>(private val collector: FlowCollector<ApolloResponse<SaveMessageMutation.Data>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast lets the lines below read value as a response.
            @Suppress("UNCHECKED_CAST")
            value as ApolloResponse<SaveMessageMutation.Data>
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            if (value.data == null) {
                throw DetailedException()
            }
            // If saveMessage is null, this block is skipped and the response is still passed on.
            value.data?.saveMessage?.let {
                if (it.errorCode != null || it.errorMessage != null) {
                    throw DetailedException(message = it.errorMessage, code = it.errorCode ?: 0)
                }
            }

            collector.emit(value)
        }

    }
}
