/*
 * Turns a stream of contact query responses into a stream of the contact's light fragment, one
 * element per response. Each collect wraps the downstream collector; a response with GraphQL
 * errors or without data throws, which ends the collection, and otherwise the nested fragment is
 * forwarded.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ContactLightQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import app.error.DetailedException
import app.error.GraphQlErrorsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactLightFlow(
    private val upstream: Flow<ApolloResponse<ContactLightQuery.Data>>,
) : Flow<ContactLight?> {
    override suspend fun collect(collector: FlowCollector<ContactLight?>) {
        upstream.collect(ContactLightResponseCollector(collector))
    }

    class ContactLightResponseCollector(private val collector: FlowCollector<ContactLight?>) : FlowCollector<ApolloResponse<ContactLightQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<ContactLightQuery.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors!!)
            }
            val contactLightQueryData = value.data ?: throw DetailedException()

            // A missing contact or fragment is emitted as null rather than thrown, so downstream
            // must handle null elements.
            val contact = contactLightQueryData?.contact?.contactLight

            collector.emit(contact)
        }
    }

}
