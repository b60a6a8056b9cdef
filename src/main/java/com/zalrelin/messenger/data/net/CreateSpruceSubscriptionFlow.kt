/*
 * Checks each Apollo response of the create subscription mutation and passes on only its
 * createSpruceSubscription payload, which may be null. The upstream flow feeds a private collector
 * that throws on GraphQL errors, on missing data, or on a payload that reports an error code or
 * message. Only a response that clears all three checks reaches the downstream collector.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreateSpruceSubscriptionFlow(private val upstream: Flow<ApolloResponse<CreateSpruceSubscriptionMutation.Data>>) :
    Flow<CreateSpruceSubscriptionMutation.CreateSpruceSubscription?> {
    override suspend fun collect(collector: FlowCollector<CreateSpruceSubscriptionMutation.CreateSpruceSubscription?>) {
        upstream.collect(CreateSpruceSubscriptionCollector(collector))
    }

    private class CreateSpruceSubscriptionCollector<T>(private val downstream: FlowCollector<CreateSpruceSubscriptionMutation.CreateSpruceSubscription?>) :
        FlowCollector<T> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            val reply = value as ApolloResponse<CreateSpruceSubscriptionMutation.Data>
            if (reply.hasErrors()) {
                throw GraphQlErrorsException(reply.errors)
            }

            val data = reply.data
            if (data == null) {
                throw DetailedException()
            } else {
                data.createSpruceSubscription?.let {
                    // Either field alone marks failure, so a message with no code throws with code
                    // 0.
                    if (it.errorCode != null || it.errorMessage != null) {
                        throw DetailedException(
                            message = it.errorMessage,
                            code = it.errorCode ?: 0,
                        )
                    }
                }
            }

            // data is non-null here, so this emits null only when the mutation field itself is
            // absent.
            return downstream.emit(reply.data?.createSpruceSubscription)
        }
    }
}
