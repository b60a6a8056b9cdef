/*
 * Screens set-default-outbound-endpoint mutation responses, turning GraphQL errors, empty data, or
 * payload error fields into exceptions. A passing response is forwarded whole, so downstream code
 * reads the payload itself.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SetDefaultOutboundEndpointMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class SetDefaultOutboundEndpointCollector(
    private val collector: FlowCollector<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>>,
) : FlowCollector<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<SetDefaultOutboundEndpointMutation.Data>) {
        // Order matters: hasErrors precedes the null-data check, so errors alongside data still
        // throw GraphQlErrorsException.
        when {
            value.hasErrors() -> throw GraphQlErrorsException(errors = value.errors)
            value.data == null -> throw DetailedException()
            // Both fields null, or a null setDefaultOutboundEndpoint, counts as success and falls
            // through to emit.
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
     * Returns the receiver itself, which is why this collector's output type matches its input.
     */
    private fun ApolloResponse<SetDefaultOutboundEndpointMutation.Data>.itemCallback() = this

    private fun ApolloResponse<SetDefaultOutboundEndpointMutation.Data>.itemModelCallback() =
        data?.setDefaultOutboundEndpoint

}
