/*
 * Turns the Apollo response flow of the post message mutation into a flow of the returned
 * postMessage payload. A mapper checks each response in turn and throws on GraphQL errors, missing
 * data or a non-null error message in the payload. When all checks pass, it emits the payload
 * itself.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PostMessageMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostMessageFlow(
    private val flow: Flow<ApolloResponse<PostMessageMutation.Data>>
) : Flow<PostMessageMutation.PostMessage?> {

    override suspend fun collect(collector: FlowCollector<PostMessageMutation.PostMessage?>) =
        flow.collect(PostMessageResponseMapper(collector))

    // Rethrows GraphQL and mutation errors, then emits the posted message.
    class PostMessageResponseMapper(
        private val collector: FlowCollector<PostMessageMutation.PostMessage?>
    ) : FlowCollector<ApolloResponse<PostMessageMutation.Data>> {

        suspend override fun emit(value: ApolloResponse<PostMessageMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            if (value.data == null) {
                throw DetailedException()
            }
            // Only errorMessage decides failure, and the exception always carries code 0; a null
            // postMessage passes this check, and null is emitted downstream.
            if (value.data?.postMessage?.errorMessage != null) {
                throw DetailedException(value.data?.postMessage?.errorMessage, 0)
            }
            collector.emit(value.data?.postMessage)
        }
    }
}
