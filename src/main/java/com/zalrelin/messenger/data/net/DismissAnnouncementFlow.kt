/*
 * Wraps the Apollo response flow of the announcement dismissal mutation and rejects failed
 * responses before they reach the caller. Each upstream response passes through a mapper. The
 * mapper throws on GraphQL errors, missing data or a payload whose success flag is false, and
 * otherwise forwards the response as is.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DismissAnnouncementMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissAnnouncementFlow(
    private val flow: Flow<ApolloResponse<DismissAnnouncementMutation.Data>>
) : Flow<ApolloResponse<DismissAnnouncementMutation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<DismissAnnouncementMutation.Data>>) {
        flow.collect(DismissAnnouncementResponseMapper(collector))
    }

    // Rethrows GraphQL and mutation errors before passing the response downstream.
    class DismissAnnouncementResponseMapper(
        private val collector: FlowCollector<ApolloResponse<DismissAnnouncementMutation.Data>>
    ) : FlowCollector<ApolloResponse<DismissAnnouncementMutation.Data>> {
        suspend override fun emit(value: ApolloResponse<DismissAnnouncementMutation.Data>) {
            if (value.hasErrors()) {
                throw GraphQlErrorsException(value.errors)
            }

            if (value.data == null) {
                throw DetailedException()
            }

            val dismissAnnouncement = value.data?.dismissAnnouncement
            // Failure is read from the success flag rather than error fields, and a null payload
            // is forwarded. The exception always carries code 0 with the payload's message, which
            // may be null.
            if (dismissAnnouncement != null && !dismissAnnouncement.success) {
                throw DetailedException(dismissAnnouncement.errorMessage, 0)
            }
            collector.emit(value)
        }
    }
}
