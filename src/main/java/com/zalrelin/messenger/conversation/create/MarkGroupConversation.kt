/*
 * Suspending action that flags the conversation being created as a group through the fragment's
 * view model, then resumes the pending chip dialog request.
 */
package com.zalrelin.messenger.conversation.create

import kotlinx.coroutines.CoroutineScope

internal class MarkGroupConversation(
    private val conversation: CreateNewConversation,
    private val chipRequest: ViewModel.ChipDialogRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        conversation.getViewModelOf().isGroupConversation().value = true
        conversation.getViewModelOf().continueWithChipDialogRequest(chipRequest)
    }
}
