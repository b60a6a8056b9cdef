/*
 * Checks each associate-attribution mutation response before passing it on. GraphQL errors, a
 * missing data payload, or an error code or message in the payload each become a thrown exception.
 * Only a response that clears every check reaches the wrapped collector, and it arrives unchanged.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AssociateAttributionMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class AssociateAttributionCollector(
    private val collector: FlowCollector<ApolloResponse<AssociateAttributionMutation.Data>>,
) : FlowCollector<ApolloResponse<AssociateAttributionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<AssociateAttributionMutation.Data>) {
        // Branches are tried in order, so a response carrying both data and GraphQL errors still
        // throws GraphQlErrorsException.
        when {
            value.hasErrors() -> throw GraphQlErrorsException(errors = value.errors)
            value.data == null -> throw DetailedException()
            // A null associateAttribution makes both tests false, so the response is passed on. A
            // message without a code throws with code 0.
            value.itemModelCallback()?.errorCode != null
                    || value.itemModelCallback()?.errorMessage != null ->
                throw DetailedException(
                    message = value.itemModelCallback()?.errorMessage,
                    code = value.itemModelCallback()?.errorCode ?: 0
                )
            else -> collector.emit(value.itemCallback())
        }
    }

    private fun ApolloResponse<AssociateAttributionMutation.Data>.itemCallback() = this

    private fun ApolloResponse<AssociateAttributionMutation.Data>.itemModelCallback() =
        data?.associateAttribution

}
