/*
 * Validates each delete mutation response and emits only its success flag. It throws instead when
 * GraphQL errors, missing data, or an error code or message are present.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteNormeMexMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class DeleteNormeMexCollector(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<ApolloResponse<DeleteNormeMexMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteNormeMexMutation.Data>) {
        when {
            value.hasErrors() -> throw GraphQlErrorsException(errors = value.errors)
            value.data == null -> throw DetailedException()
            // Example: errorMessage set and errorCode null throws DetailedException with that
            // message and code 0.
            value.itemModelCallback()?.errorCode != null
                    || value.itemModelCallback()?.errorMessage != null ->
                throw DetailedException(
                    message = value.itemModelCallback()?.errorMessage,
                    code = value.itemModelCallback()?.errorCode ?: 0
                )
            else -> collector.emit(value.itemCallback())
        }
    }

    /**
     * Yields null rather than throwing when deleteNormeMex or its success field is null, so the
     * downstream collector can receive null.
     */
    private fun ApolloResponse<DeleteNormeMexMutation.Data>.itemCallback() =
        data?.deleteNormeMex?.success

    private fun ApolloResponse<DeleteNormeMexMutation.Data>.itemModelCallback() =
        data?.deleteNormeMex

}
