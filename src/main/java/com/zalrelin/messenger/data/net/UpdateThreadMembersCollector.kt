/*
 * Validates update-thread-members responses, whose outcome sits under updateThread, and forwards
 * the unchanged response only when no GraphQL, data or result error is found.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateThreadMembersMutation
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateThreadMembersCollector(
        private val collector: FlowCollector<ApolloResponse<UpdateThreadMembersMutation.Data>>
) : FlowCollector<ApolloResponse<UpdateThreadMembersMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<UpdateThreadMembersMutation.Data>) {
        // Errors are checked before data, so a response carrying both errors and data still throws
        // GraphQlErrorsException.
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }

        val data = value.data
                ?: throw DetailedException()

        data.updateThread?.let {
            if (it.errorCode != null || it.errorMessage != null) {
                throw DetailedException(message = it.errorMessage, code = it.errorCode ?: 0)
            }
        }

        collector.emit(value)
    }

}
