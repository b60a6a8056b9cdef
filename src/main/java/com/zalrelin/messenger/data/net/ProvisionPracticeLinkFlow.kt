/*
 * Checks practice-link provisioning responses and forwards them unchanged.
 * ProvisionPracticeLinkMapper wraps the downstream collector and checks each response in order:
 * GraphQL errors, then absent data, then the payload's error fields. The first failure is thrown
 * and ends collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ProvisionPracticeLinkMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProvisionPracticeLinkFlow(
    private val upstream: Flow<ApolloResponse<ProvisionPracticeLinkMutation.Data>>,
) : Flow<ApolloResponse<ProvisionPracticeLinkMutation.Data>> {

    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<ProvisionPracticeLinkMutation.Data>>,
    ) {
        upstream.collect(ProvisionPracticeLinkMapper(collector))
    }

    class ProvisionPracticeLinkMapper(
        private val collector: FlowCollector<ApolloResponse<ProvisionPracticeLinkMutation.Data>>,
    ) : FlowCollector<ApolloResponse<ProvisionPracticeLinkMutation.Data>> {

        override suspend fun emit(value: ApolloResponse<ProvisionPracticeLinkMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            val data = value.data ?: throw DetailedException()
            data.provisionPracticeLink?.let {
                // A set errorCode or errorMessage alone is enough to fail. errorCode 7 with no
                // message throws with a null message and code 7, and a message with no code uses
                // 0.
                if (it.errorCode != null || it.errorMessage != null) {
                    throw DetailedException(it.errorMessage, it.errorCode ?: 0)
                }
            }
            collector.emit(value)
        }
    }
}
