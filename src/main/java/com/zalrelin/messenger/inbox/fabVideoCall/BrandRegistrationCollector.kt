/*
 * Collects responses from the secure-message-invite mutation flow. For each response with no
 * errors that carries a nested thread, it publishes that thread to viewModel.thread, wrapped in an
 * Event.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import com.zalrelin.messenger.utils.Event

import kotlinx.coroutines.flow.FlowCollector

internal class BrandRegistrationCollector(
  private val viewModel: ViewModel,
) : FlowCollector<ApolloResponse<SendSecureMessageInviteMutation.Data>> {

  override suspend fun emit(value: ApolloResponse<SendSecureMessageInviteMutation.Data>) {
    handleInviteResult(value)
  }

  private fun handleInviteResult(sendSecureMessageInviteResponse: ApolloResponse<SendSecureMessageInviteMutation.Data>) {
    // A response with errors, null data, or any null step in the data chain publishes nothing, so
    // viewModel.thread keeps its earlier value.
    if (!sendSecureMessageInviteResponse.hasErrors()) {
      val thread =
        sendSecureMessageInviteResponse
          .data
          ?.sendSecureMessageInvite
          ?.thread
          ?.thread
          ?: return

      viewModel.thread.value = Event(thread)
    }
  }
}
