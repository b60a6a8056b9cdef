package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateThreadMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throws for a mutation response that has GraphQL errors, no data or a [CreateThreadMutation.CreateThread]
 * carrying an error code or message; passes every other response on unchanged.
 */
internal class CreateThreadCollector(
    private val collector: FlowCollector<ApolloResponse<CreateThreadMutation.Data>>
) : FlowCollector<ApolloResponse<CreateThreadMutation.Data>> {
    /**
     * GraphQL errors are checked first, so they win over missing data or payload error fields.
     */
    override suspend fun emit(value: ApolloResponse<CreateThreadMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        // Either field alone marks failure; a message with no code throws with code 0, and a null
        // payload passes through.
        data.createThread?.let { if (it.errorCode != null || it.errorMessage != null) throw DetailedException(it.errorMessage, it.errorCode ?: 0) }
        collector.emit(value)
    }
}
