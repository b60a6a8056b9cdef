/*
 * Validates each modify mutation response and emits only the returned group. It throws for GraphQL
 * errors, absent data, or an error code or message in modifyNormeMexGroup.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyNormeMexMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.FlowCollector

class ModifyNormeMexCollector(
    private val collector: FlowCollector<ModifyNormeMexMutation.NormeMexGroup?>,
) : FlowCollector<ApolloResponse<ModifyNormeMexMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifyNormeMexMutation.Data>) {
        // GraphQL errors are checked first, so they take precedence over any error fields inside
        // the payload.
        when {
            value.hasErrors() -> throw GraphQlErrorsException(errors = value.errors)
            value.data == null -> throw DetailedException()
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
     * Yields null when modifyNormeMexGroup or its group is absent; the collector then receives
     * null without an exception.
     */
    private fun ApolloResponse<ModifyNormeMexMutation.Data>.itemCallback() =
        data?.modifyNormeMexGroup?.normeMexGroup

    private fun ApolloResponse<ModifyNormeMexMutation.Data>.itemModelCallback() =
        data?.modifyNormeMexGroup

}
