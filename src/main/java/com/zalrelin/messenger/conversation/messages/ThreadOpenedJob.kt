/*
 * Tells the server that a thread was opened, after a short pause, and ignores the response.
 * Failures other than cancellation are logged and posted as an error event.
 */
package com.zalrelin.messenger.conversation.messages

import com.zalrelin.messenger.domain.apollo.type.ThreadOpenedInput
import com.zalrelin.messenger.domain.interactor.ThreadOpenedInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class ThreadOpenedJob(
    private val threadOpened: ThreadOpenedInteractor,
    private val threadId: String,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Waits 500 ms first. Cancelling the job during this wait skips the request, because
            // delay throws CancellationException, which is rethrown below.
            delay(500)
            threadOpened.execute(ThreadOpenedInput(threadId)).collect()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
