/*
 * Guards the cancel-subscription mutation result as it is collected. Each response passes through
 * three checks in order: GraphQL errors, absent data, then a returned result whose success flag is
 * false. Any failed check throws from emit, which ends the collection, and only responses that
 * pass every check reach the wrapped collector.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CancelSpruceSubscriptionMutation
import kotlinx.coroutines.flow.FlowCollector

// Fails on GraphQL errors, missing data or an unsuccessful mutation, otherwise forwards the response.
class CancelSpruceSubscriptionCollector (
    private val downstream: FlowCollector<ApolloResponse<CancelSpruceSubscriptionMutation.Data>>,
) : FlowCollector<ApolloResponse<CancelSpruceSubscriptionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<CancelSpruceSubscriptionMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        // A null cancelSpruceSubscription field is not treated as a failure and the response is
        // still forwarded. A present result with success false throws, always with code 0.
        value.data?.let { data ->
            data.cancelSpruceSubscription?.takeUnless { it.success }?.let { response ->
                throw DetailedException(response.errorMessage, 0)
            }

            downstream.emit(value)
        } ?: throw DetailedException()
    }
}
