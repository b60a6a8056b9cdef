/*
 * Checks each create-managed-custom-field mutation response and passes the accepted ones through
 * unchanged. Collecting wraps the downstream collector. For each response it throws on GraphQL
 * errors, on missing data, or on an error code or message in the mutation payload. The exception
 * propagates out of collect and stops the upstream.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateManagedCustomFieldMutation
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateManagedCustomFieldFlow(
    private val upstream: Flow<ApolloResponse<CreateManagedCustomFieldMutation.Data>>,
) : Flow<ApolloResponse<CreateManagedCustomFieldMutation.Data>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<CreateManagedCustomFieldMutation.Data>>) {
        upstream.collect(CreateManagedCustomFieldResponseCollector(collector))
    }

    class CreateManagedCustomFieldResponseCollector(private val collector: FlowCollector<ApolloResponse<CreateManagedCustomFieldMutation.Data>>) :
        FlowCollector<ApolloResponse<CreateManagedCustomFieldMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<CreateManagedCustomFieldMutation.Data>) {
            // Errors are checked before data, so a response that carries partial data alongside
            // errors is still rejected.
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors!!)
            }
            val mutationData = value.data ?: throw DetailedException()


            val createManagedCustomField = mutationData?.createManagedCustomField
            // Either field alone counts as failure; for example, a message with a null code is
            // thrown with code 0. A null payload is not a failure and is forwarded.
            if (createManagedCustomField != null && (createManagedCustomField.errorCode != null || createManagedCustomField.errorMessage != null)) {
                throw DetailedException(message = createManagedCustomField.errorMessage, code = createManagedCustomField.errorCode ?: 0)
            }


            collector.emit(value)
        }
    }

}
