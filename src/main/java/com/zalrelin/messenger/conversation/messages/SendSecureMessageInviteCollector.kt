/*
 * Handles responses of the secure-message-invite mutation. A response whose data reports success
 * fires a one-shot inviteSent event on the view model. A missing payload or a false success flag
 * does nothing.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class SendSecureMessageInviteCollector(private val viewModel: ViewModel) : FlowCollector<ApolloResponse<SendSecureMessageInviteMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<SendSecureMessageInviteMutation.Data>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: ApolloResponse<SendSecureMessageInviteMutation.Data>) {
        response.data?.sendSecureMessageInvite?.let {
            if (it.success) {
                viewModel.inviteSent.value = Event(Unit)
            }
        }
    }
}
