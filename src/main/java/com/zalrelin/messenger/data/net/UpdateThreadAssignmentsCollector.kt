/*
 * Validates each thread-assignments response before forwarding it: GraphQL errors, missing data,
 * or a result carrying an error code or message make emit throw instead of passing it downstream.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadAssignmentsMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class UpdateThreadAssignmentsCollector(
    private val downstream: FlowCollector<ApolloResponse<UpdateThreadAssignmentsMutation.Data>>
) : FlowCollector<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateThreadAssignmentsMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        // Data is required even when no errors are reported, and its absence throws a
        // DetailedException built without arguments.
        val data = value.data ?: throw DetailedException()
        val updateThreadAssignments = data.updateThreadAssignments
        if (updateThreadAssignments != null &&
            (updateThreadAssignments.errorCode != null || updateThreadAssignments.errorMessage != null)
        ) {
            // A missing errorCode becomes 0.
            throw DetailedException(
                updateThreadAssignments.errorMessage,
                updateThreadAssignments.errorCode ?: 0
            )
        }
        downstream.emit(value)
    }
}
