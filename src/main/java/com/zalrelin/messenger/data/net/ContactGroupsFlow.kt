/*
 * Maps each Apollo response of the contact groups query to a nullable list of entities. collect
 * wraps the downstream collector in a private collector, and the upstream flow feeds that
 * collector one response at a time. A response with GraphQL errors or no data throws instead of
 * emitting, which ends collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactGroupsFlow(
    private val upstream: Flow<ApolloResponse<ContactGroupsQuery.Data>>,
) : Flow<List<ContactGroupsQuery.Entity>?> {
    override suspend fun collect(collector: FlowCollector<List<ContactGroupsQuery.Entity>?>) {
        upstream.collect(ContactGroupsCollector(collector))
    }

    private class ContactGroupsCollector<T>(
        private val downstream: FlowCollector<List<ContactGroupsQuery.Entity>?>,
    ) : FlowCollector<T> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            val reply = value as ApolloResponse<ContactGroupsQuery.Data>
            if (reply.hasErrors()) {
                throw GraphQlErrorsException(reply.errors)
            }

            val data = reply.data ?: throw DetailedException()
            // Only the first organization is read. A null anywhere in the chain, or an empty
            // organizations list, emits null rather than failing.
            val entities =
                data.me?.account?.onProviderAccount?.organizations?.firstOrNull()?.onProviderOrganization?.entities
                    ?.let { ArrayList(it) }
            return downstream.emit(entities)
        }
    }
}
