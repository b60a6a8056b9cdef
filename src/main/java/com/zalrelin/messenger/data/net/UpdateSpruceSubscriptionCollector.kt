/*
 * Checks each update mutation response and emits the updateSpruceSubscription payload, which also
 * carries the error fields. A payload with either field set throws DetailedException instead.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class UpdateSpruceSubscriptionCollector(
    private val collector: FlowCollector<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription?>,
) : FlowCollector<ApolloResponse<UpdateSpruceSubscriptionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateSpruceSubscriptionMutation.Data>) {
        // A response whose errors list is present and non-empty throws GraphQlErrorsException
        // before data is examined.
        when {
            value.hasErrors() -> throw GraphQlErrorsException(errors = value.errors)
            value.data == null -> throw DetailedException()
            // Example: errorCode 5 with no message throws with a null message and code 5.
            value.itemModelCallback()?.errorCode != null
                    || value.itemModelCallback()?.errorMessage != null ->
                throw DetailedException(
                    message = value.itemModelCallback()?.errorMessage,
                    code = value.itemModelCallback()?.errorCode ?: 0
                )
            else -> collector.emit(value.itemCallback())
        }
    }

    /**
     * This is the same object that itemModelCallback inspects, so an emitted payload has null
     * errorCode and errorMessage.
     */
    private fun ApolloResponse<UpdateSpruceSubscriptionMutation.Data>.itemCallback() =
        data?.updateSpruceSubscription

    private fun ApolloResponse<UpdateSpruceSubscriptionMutation.Data>.itemModelCallback() =
        data?.updateSpruceSubscription

}
