package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.NormeMexGroupQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits normeMexGroup from each response, throwing first on GraphQL errors or absent data; a
 * null group passes through.
 */
internal class NormeMexGroupCollector(
        private val collector: FlowCollector<NormeMexGroupQuery.NormeMexGroup?>
) : FlowCollector<ApolloResponse<NormeMexGroupQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<NormeMexGroupQuery.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        // No data and no errors is still a failure.
        val data = value.data
                ?: throw DetailedException()
        collector.emit(data.normeMexGroup)
    }

}
