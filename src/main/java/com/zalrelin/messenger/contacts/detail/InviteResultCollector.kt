/*
 * Flow collector for the secure-message invite mutation that, when a response carries a thread,
 * publishes it as a newThread Event and then posts a refresh Event on the view model.
 */
package com.zalrelin.messenger.contacts.detail

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class InviteResultCollector(
    private val model: ViewModel
) : FlowCollector<ApolloResponse<SendSecureMessageInviteMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<SendSecureMessageInviteMutation.Data>) {
        return collectInviteResult(value)
    }

    private suspend fun collectInviteResult(
        response: ApolloResponse<SendSecureMessageInviteMutation.Data>
    ) {
        val data = response.data ?: return

        // A null at either nested thread level ends handling, and no events are posted.
        val thread = data.sendSecureMessageInvite
            ?.thread?.thread
            ?: return

        model.newThread.value = Event(thread)
        model.refresh.value = Event(Unit)
    }
}
