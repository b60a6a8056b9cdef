/*
 * Validates each OverrideScheduleResourceAssociationActiveActionMutation response in three ordered
 * steps (GraphQL errors, then missing data, then a result reporting failure) and forwards the
 * original response unchanged only if all three pass.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation
import kotlinx.coroutines.flow.FlowCollector

class OverrideScheduleResourceAssociationResponseCollector(
    private val collector: FlowCollector<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>>
) : FlowCollector<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        val data = value.data ?: throw DetailedException()
        // For example, a result with success false and an errorMessage throws DetailedException
        // with that message and code 0, while a null result is let through.
        data.overrideScheduleResourceAssociationActiveAction?.takeIf { !it.success }?.let {
            throw DetailedException(it.errorMessage, 0)
        }

        collector.emit(value)
    }
}
