/*
 * Runs the invite use case with its input and passes each response to an InviteResultCollector,
 * which posts the new thread and a refresh request to the view model.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** Call sendSecureMessageInvite with provided input */
internal class SendSecureMessageInviteJob(
    private val sendSecureMessageInvite: SendSecureMessageInviteUseCase,
    private val sendSecureMessageInviteInputInput: SendSecureMessageInviteInput,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            sendSecureMessageInvite.execute(sendSecureMessageInviteInputInput)
                .collect(InviteResultCollector(viewModel))
        } catch (e: Exception) {
            // Rethrowing cancellation keeps the coroutine cancellable; any other exception is
            // logged at debug level and stored in error as an Event.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
