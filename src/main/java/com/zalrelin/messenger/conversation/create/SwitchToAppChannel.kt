/*
 * Moves conversation creation onto the secure app channel. It records the method in the fragment's
 * arguments, re-resolves the request's chip for the app channel, queues the switch on the view
 * model and recreates the activity. The request must be a SwitchCreateThreadMethod or the cast
 * throws.
 */
package com.zalrelin.messenger.conversation.create

import android.os.Bundle
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import kotlinx.coroutines.CoroutineScope

internal class SwitchToAppChannel(
    private val conversation: CreateNewConversation,
    private val chipRequest: ViewModel.ChipDialogRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An existing arguments Bundle is reused so any other arguments stay intact.
        conversation.arguments =
            (conversation.arguments ?: Bundle()).apply {
                putSerializable("createThreadMethod", CreateThreadMethod.SECURE)
            }
        // Falls back to the original request when the chip could not be resolved for the channel.
        val request =
            (chipRequest as ViewModel.ChipDialogRequest.SwitchCreateThreadMethod).let {
                (conversation.resolveChipAsync(it.chip, ChannelType.APP) as ViewModel.Chip2.EndpointChip?)
                    ?.let(it::copy)
                    ?: it
            }
        // The switch is queued before recreate() so it is pending when the screen is rebuilt.
        conversation
            .getViewModelOf()
            .requestSwitchCreateThreadMethodLater(request)
        conversation.requireActivity().recreate()
    }
}
