/*
 * Wraps a flow of Apollo responses so that each collection passes every response through a
 * ResponseOrThrowCollector, which forwards only responses with data and no errors and otherwise
 * throws, ending the collection.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns a flow that throws an exception when a response has errors or no data.
 */
@Throws(GraphQlErrorsException::class, DetailedException::class)
fun <T : Operation.Data> Flow<ApolloResponse<T>>.mapResponseOrThrow(): Flow<ApolloResponse<T>> =
    object : Flow<ApolloResponse<T>> {
        override suspend fun collect(collector: FlowCollector<ApolloResponse<T>>) {
            // A fresh checking collector is built for every collect call and wraps that caller's
            // collector.
            val responseOrThrowCollector = ResponseOrThrowCollector(collector)
            this@mapResponseOrThrow.collect(responseOrThrowCollector)
        }
    }
