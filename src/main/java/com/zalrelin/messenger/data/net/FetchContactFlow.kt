/*
 * Reduces contact query responses to the contact fragment alone, so downstream sees
 * Fragment_contact? rather than the raw response. FetchContactMapper throws on GraphQL errors or
 * missing data, and the throw ends collection.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchContactFlow(
    private val upstream: Flow<ApolloResponse<ContactQuery.Data>>,
) : Flow<Fragment_contact?> {
    override suspend fun collect(
        collector: FlowCollector<Fragment_contact?>,
    ) {
        upstream.collect(FetchContactMapper(collector))
    }

    class FetchContactMapper(
        private val collector: FlowCollector<Fragment_contact?>,
    ) : FlowCollector<ApolloResponse<ContactQuery.Data>> {

        override suspend fun emit(value: ApolloResponse<ContactQuery.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            val data = value.data ?: throw DetailedException()
            // A null contact is emitted as null rather than treated as an error, so collectors
            // must handle null.
            collector.emit(data.contact?.fragment_contact)
        }
    }
}
