/*
 * Checks create-user-group mutation responses from an upstream flow. A response with GraphQL
 * errors, with no data, or whose payload has success set to false is thrown as an exception. Any
 * other response is re-emitted unchanged. Each collect call wraps the downstream collector in a
 * new mapper, so a throw stops the upstream collection and reaches the caller of collect.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateUserGroupMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateUserGroupFlow(
    private val upstream: Flow<ApolloResponse<CreateUserGroupMutation.Data>>,
) : Flow<ApolloResponse<CreateUserGroupMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<CreateUserGroupMutation.Data>>) {
        upstream.collect(CreateUserGroupMapper(collector))
    }

    private class CreateUserGroupMapper(
        private val collector: FlowCollector<ApolloResponse<CreateUserGroupMutation.Data>>,
    ) : FlowCollector<ApolloResponse<CreateUserGroupMutation.Data>> {

        override suspend fun emit(value: ApolloResponse<CreateUserGroupMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }

            val data = value.data ?: throw DetailedException()

            val result = data.createUserGroup
            // A null payload passes through. The code is 0 because this payload has no error code.
            if (result != null && !result.success) {
                throw DetailedException(message = result.errorMessage, code = 0)
            }

            collector.emit(value)
        }
    }
}
