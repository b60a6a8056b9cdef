/*
 * Sends a secure-message invite with the prepared input and lets SendSecureMessageInviteCollector
 * report success. Failures other than cancellation are logged and posted as an error event.
 */
package com.zalrelin.messenger.conversation.messages

import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class SendSecureMessageInviteJob(
    private val sendSecureMessageInvite: SendSecureMessageInviteUseCase,
    private val input: SendSecureMessageInviteInput,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = try {
        sendSecureMessageInvite.execute(input).collect(SendSecureMessageInviteCollector(viewModel))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.d(e)
        viewModel.error.value = Event(e)
        // The expression-bodied try must yield Unit on both branches to match the function's Unit
        // return type.
        Unit
    }
}
