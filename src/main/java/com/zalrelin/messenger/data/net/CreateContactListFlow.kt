/*
 * Wraps the Apollo response flow of the contact-list creation mutation so each response is checked
 * before it reaches the caller. Collecting the wrapper collects the upstream flow through a
 * mapper. The mapper throws on GraphQL errors, missing data, or an error code or message in the
 * payload, and otherwise forwards the response unchanged. An exception ends collection, so later
 * responses are not delivered.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateContactListMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateContactListFlow(
    private val flow: Flow<ApolloResponse<CreateContactListMutation.Data>>
) : Flow<ApolloResponse<CreateContactListMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<CreateContactListMutation.Data>>) =
        flow.collect(CreateContactListResponseMapper(collector))

    // Rethrows GraphQL and mutation errors before passing the response downstream.
    class CreateContactListResponseMapper(
        private val collector: FlowCollector<ApolloResponse<CreateContactListMutation.Data>>
    ) : FlowCollector<ApolloResponse<CreateContactListMutation.Data>> {

        suspend override fun emit(value: ApolloResponse<CreateContactListMutation.Data>) {
            // Checks run in order, so a response with both GraphQL errors and no data surfaces as
            // GraphQlErrorsException.
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }
            if (value.data == null) {
                throw DetailedException()
            }
            val createContactList = value.data?.createContactList
            // Either field alone counts as failure; message "X" with a null code throws
            // DetailedException("X", 0).
            if (createContactList != null && (createContactList.errorCode != null || createContactList.errorMessage != null)) {
                throw DetailedException(createContactList.errorMessage, createContactList.errorCode ?: 0)
            }
            collector.emit(value)
        }
    }
}
