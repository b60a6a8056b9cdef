/*
 * Checks custom-fields-order responses in three steps, GraphQL errors, then missing data, then the
 * result's own error fields, throwing at the first failure and otherwise forwarding the response
 * as is.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldsOrderMutation
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyManagedCustomFieldsOrderCollector(
        private val collector: FlowCollector<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>>
) : FlowCollector<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        val data = value.data ?: throw DetailedException()
        // A null result is not checked; a non-null one fails on either errorCode or errorMessage,
        // with the code defaulting to 0.
        data.modifyManagedCustomFieldsOrder?.let {
            if (it.errorCode != null || it.errorMessage != null) {
                throw DetailedException(message = it.errorMessage, code = it.errorCode ?: 0)
            }
        }
        collector.emit(value)
    }

}
