/*
 * Switches a new-conversation screen to fax thread creation. It stores the FAX creation method in
 * the fragment arguments, resolves the request's chip against the fax channel and queues a switch
 * request on the view model. It then recreates the activity so that the new arguments take effect.
 */
package com.zalrelin.messenger.conversation.create

import android.os.Bundle
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import kotlinx.coroutines.CoroutineScope

// Switches the screen to fax mode and recreates the activity to apply it.
class CreateFaxThreadCoroutine(
    private val conversation: CreateNewConversation,
    private val chipRequest: ViewModel.ChipDialogRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        conversation.arguments = (conversation.arguments ?: Bundle()).apply {
            putSerializable("createThreadMethod", CreateThreadMethod.FAX)
        }
        // The cast throws ClassCastException if any other ChipDialogRequest subtype is passed in.
        val request = chipRequest as ViewModel.ChipDialogRequest.SwitchCreateThreadMethod
        // When resolveChipAsync yields null, the original unresolved request is queued instead.
        conversation.resolveChipAsync(
            chip = request.chip,
            channel = ChannelType.FAX
        )?.let { resolvedChip ->
            conversation.getViewModelOf().requestSwitchCreateThreadMethodLater(
                request.copy(chip = resolvedChip)
            )
        } ?: conversation.getViewModelOf().requestSwitchCreateThreadMethodLater(
            request
        )
        // Recreation runs last, so the arguments and the queued request are already in place when
        // the activity is rebuilt.
        conversation.requireActivity().recreate()
    }
}
