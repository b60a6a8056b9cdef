/*
 * Validates each modify-managed-custom-field response and forwards the whole response only when it
 * passes; GraphQL errors, missing data or a result that reports an error throw instead.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldMutation
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyManagedCustomFieldCollector(
        private val collector: FlowCollector<ApolloResponse<ModifyManagedCustomFieldMutation.Data>>
) : FlowCollector<ApolloResponse<ModifyManagedCustomFieldMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<ModifyManagedCustomFieldMutation.Data>) {
        if (value.hasErrors()) {
            throw GraphQlErrorsException(value.errors)
        }
        val data = value.data ?: throw DetailedException()

        data.modifyManagedCustomField?.let {
            // Either field alone counts as failure: a message with a null errorCode throws with
            // code 0, and a null modifyManagedCustomField is forwarded unchecked.
            if (it.errorCode != null || it.errorMessage != null) {
                throw DetailedException(message = it.errorMessage, code = it.errorCode ?: 0)
            }
        }

        collector.emit(value)
    }

}
