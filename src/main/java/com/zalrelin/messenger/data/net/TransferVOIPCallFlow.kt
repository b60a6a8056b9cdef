/*
 * Wraps an untyped upstream flow of transfer-VOIP-call responses and forwards each response
 * unchanged once it has no GraphQL errors, has data, and its payload carries neither an error code
 * nor an error message. Any failed check throws from emit, ending the downstream collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferVOIPCallFlow(
    private val flow: Flow<Any?>
) : Flow<ApolloResponse<TransferVOIPCallMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<TransferVOIPCallMutation.Data>>) {
        flow.collect(TransferVOIPCallCollector(collector))
    }

    class TransferVOIPCallCollector<T>(
        private val collector: FlowCollector<ApolloResponse<TransferVOIPCallMutation.Data>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val response = value as ApolloResponse<TransferVOIPCallMutation.Data>
            if (response.hasErrors()) {
                throw GraphQlErrorsException(response.errors)
            }
            response.data ?: throw DetailedException()
            // A null payload skips this check, so the response is still forwarded; a payload with
            // code 5 and no message throws DetailedException(null, 5).
            response.data?.transferVOIPCall?.run {
                if (errorCode != null || errorMessage != null) {
                    throw DetailedException(errorMessage, errorCode ?: 0)
                }
            }
            collector.emit(response)
        }
    }
}
