package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ResolvePageMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throws for a mutation response that has GraphQL errors, no data or an error code or message, and otherwise
 * emits its [ResolvePageMutation.ResolvePage].
 */
internal class ResolvePageCollector(
    private val collector: FlowCollector<ResolvePageMutation.ResolvePage?>
) : FlowCollector<ApolloResponse<ResolvePageMutation.Data>> {
    /**
     * GraphQL errors are checked before missing data, so a response with both throws the GraphQL
     * errors.
     */
    override suspend fun emit(value: ApolloResponse<ResolvePageMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        // Either field alone counts as failure; a missing code becomes 0, and a null payload
        // passes through.
        data.resolvePage?.let { if (it.errorCode != null || it.errorMessage != null) throw DetailedException(it.errorMessage, it.errorCode ?: 0) }
        // Emits null when the payload is absent; data is non-null here, so this equals
        // data.resolvePage.
        collector.emit(value.data?.resolvePage)
    }
}
