/*
 * Filters rate-resource mutation responses and forwards each accepted one unchanged. The wrapping
 * collector throws on GraphQL errors or missing data. It also throws when the payload reports no
 * success, and the exception ends the collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.RateResourceMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RateResourceFlow(
    private val upstream: Flow<ApolloResponse<RateResourceMutation.Data>>,
) : Flow<ApolloResponse<RateResourceMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<RateResourceMutation.Data>>) {
        upstream.collect(RateResourceResponseCollector(collector))
    }

    class RateResourceResponseCollector(private val collector: FlowCollector<ApolloResponse<RateResourceMutation.Data>>) :
        FlowCollector<ApolloResponse<RateResourceMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<RateResourceMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors!!)
            }
            val mutationData = value.data ?: throw DetailedException()

            val rateResource = mutationData?.rateResource
            // Failure here is judged by the success flag, not by the error fields, and the
            // payload's own code is passed on. A null payload is not treated as failure and the
            // response is forwarded.
            if (rateResource != null && !rateResource.success) {
                throw DetailedException(message = rateResource.errorMessage, code = rateResource.errorCode)
            }

            collector.emit(value)
        }
    }

}
