/*
 * Checks each phone-number provisioning response before passing it on unchanged. collect routes
 * upstream through ProvisionPhoneNumberMapper, which throws on GraphQL errors, on missing data, or
 * when the payload reports failure. A thrown exception leaves collect, so no later response is
 * delivered.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ProvisionPhoneNumberMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProvisionPhoneNumberFlow(
    private val upstream: Flow<ApolloResponse<ProvisionPhoneNumberMutation.Data>>,
) : Flow<ApolloResponse<ProvisionPhoneNumberMutation.Data>> {
    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<ProvisionPhoneNumberMutation.Data>>,
    ) {
        upstream.collect(ProvisionPhoneNumberMapper(collector))
    }

    class ProvisionPhoneNumberMapper(
        private val collector: FlowCollector<ApolloResponse<ProvisionPhoneNumberMutation.Data>>,
    ) : FlowCollector<ApolloResponse<ProvisionPhoneNumberMutation.Data>> {

        override suspend fun emit(value: ApolloResponse<ProvisionPhoneNumberMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            
            val data = value.data ?: throw DetailedException()
            // Failure here is decided by the success flag alone, unlike the error-code checks in
            // the sibling mappers. A null payload skips the check and the response is forwarded.
            data.provisionPhoneNumber?.let { provisionPhoneNumber ->
                if (!provisionPhoneNumber.success) {
                    throw DetailedException(provisionPhoneNumber.errorMessage, 0)
                }
            }
            
            collector.emit(value)
        }
    }
}
