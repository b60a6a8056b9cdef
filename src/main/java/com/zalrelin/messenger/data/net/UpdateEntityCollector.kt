/*
 * Validates update-entity responses and emits only the entity detail fragment. GraphQL errors,
 * missing data and a payload carrying an error code or message each throw before anything is
 * emitted.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateEntityMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] of [ApolloResponse] to unwrap graphQL errors and user
 * facing error.
 */
class UpdateEntityCollector(
    private val collector: FlowCollector<EntityDetail?>
) : FlowCollector<ApolloResponse<UpdateEntityMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateEntityMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        data.updateEntity?.let {
            if (it.errorCode != null || it.errorMessage != null) {
                // The code defaults to 0 when only a message is present.
                throw DetailedException(it.errorMessage, it.errorCode ?: 0)
            }
        }
        // Emits null when the payload or its entity is absent, so downstream must handle a null
        // detail even on a successful call.
        collector.emit(value.data?.updateEntity?.entity?.entityDetail)
    }
}
