/*
 * Moves conversation creation onto the SMS channel. It writes the method into the fragment's
 * arguments, resolves the request's chip against the SMS channel, queues the switch request on the
 * view model and recreates the activity. The stored request has to be a SwitchCreateThreadMethod,
 * otherwise the cast fails.
 */
package com.zalrelin.messenger.conversation.create

import android.os.Bundle
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import kotlinx.coroutines.CoroutineScope

internal class SwitchToSmsChannel(
    private val conversation: CreateNewConversation,
    private val chipRequest: ViewModel.ChipDialogRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reusing the current Bundle keeps earlier arguments while the method is replaced.
        conversation.arguments =
            (conversation.arguments ?: Bundle()).apply {
                putSerializable("createThreadMethod", CreateThreadMethod.SMS)
            }
        // Falls back to the original request when the chip could not be resolved for the channel.
        val request =
            (chipRequest as ViewModel.ChipDialogRequest.SwitchCreateThreadMethod).let {
                (conversation.resolveChipAsync(it.chip, ChannelType.SMS) as ViewModel.Chip2.EndpointChip?)
                    ?.let(it::copy)
                    ?: it
            }
        // The request is queued ahead of the recreation so it is waiting when the screen comes
        // back.
        conversation
            .getViewModelOf()
            .requestSwitchCreateThreadMethodLater(request)
        conversation.requireActivity().recreate()
    }
}
