/*
 * Checks each update-provider-user-education mutation response and passes on only its inner
 * result, so downstream collectors get the result and not the ApolloResponse wrapper.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throws for a mutation response that has GraphQL errors, no data or an unsuccessful result, and otherwise
 * emits its [UpdateProviderUserEducationMutation.UpdateProviderUserEducation].
 */
internal class UpdateProviderUserEducationCollector(
    private val collector: FlowCollector<UpdateProviderUserEducationMutation.UpdateProviderUserEducation?>
) : FlowCollector<ApolloResponse<UpdateProviderUserEducationMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateProviderUserEducationMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        // A response with no errors and no data fails with a DetailedException built with no
        // arguments.
        val data = value.data ?: throw DetailedException()
        // A null result skips the check and is emitted as null; a result whose success is false
        // fails with error code 0.
        data.updateProviderUserEducation?.let { if (!it.success) throw DetailedException(it.errorMessage, 0) }
        collector.emit(value.data?.updateProviderUserEducation)
    }
}
