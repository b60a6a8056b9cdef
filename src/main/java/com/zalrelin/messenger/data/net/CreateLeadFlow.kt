/*
 * Wraps the Apollo response flow for the lead-creation mutation so that each response is checked
 * before the caller sees it. collect hands upstream a CreateLeadMapper that wraps the caller's
 * collector. The mapper throws on any failure, which ends collection, and passes successful
 * responses through unchanged.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateLeadMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateLeadFlow(
    private val upstream: Flow<ApolloResponse<CreateLeadMutation.Data>>,
) : Flow<ApolloResponse<CreateLeadMutation.Data>> {

    override suspend fun collect(
        collector: FlowCollector<ApolloResponse<CreateLeadMutation.Data>>,
    ) = upstream.collect(CreateLeadMapper(collector))

    class CreateLeadMapper(
        private val collector: FlowCollector<ApolloResponse<CreateLeadMutation.Data>>,
    ) : FlowCollector<ApolloResponse<CreateLeadMutation.Data>> {

        override suspend fun emit(value: ApolloResponse<CreateLeadMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }

            val data = value.data ?: throw DetailedException()
            data.createLead?.let {
                // Either field alone counts as a failure. For example, errorMessage "x" with
                // errorCode null throws with code 0. When createLead is null this check is skipped
                // and the response is forwarded.
                if (it.errorCode != null || it.errorMessage != null) {
                    throw DetailedException(it.errorMessage, it.errorCode ?: 0)
                }
            }

            collector.emit(value)
        }
    }
}
