/*
 * Validates each associate-threads response before forwarding it: GraphQL errors, missing data, or
 * a result carrying an error code or message make emit throw instead of passing the response
 * downstream.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AssociateThreadsWithEntityMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class AssociateThreadsWithEntityCollector(
    private val downstream: FlowCollector<ApolloResponse<AssociateThreadsWithEntityMutation.Data>>
) : FlowCollector<ApolloResponse<AssociateThreadsWithEntityMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<AssociateThreadsWithEntityMutation.Data>) {
        if (value.hasErrors()) throw GraphQlErrorsException(value.errors)
        val data = value.data ?: throw DetailedException()
        val associateThreadsWithEntity = data.associateThreadsWithEntity
        // A null result object passes through unchecked, while a result with only errorMessage
        // set, say "denied", throws DetailedException("denied", 0).
        if (associateThreadsWithEntity != null &&
            (associateThreadsWithEntity.errorCode != null || associateThreadsWithEntity.errorMessage != null)
        ) {
            throw DetailedException(
                associateThreadsWithEntity.errorMessage,
                associateThreadsWithEntity.errorCode ?: 0
            )
        }
        downstream.emit(value)
    }
}
