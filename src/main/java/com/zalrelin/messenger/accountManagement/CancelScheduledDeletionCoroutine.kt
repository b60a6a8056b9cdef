/*
 * Runs the cancel-scheduled-deletion request as a suspending block. It builds the input from the
 * stored token, posts Loading, then collects the mutation flow with
 * CancelScheduledDeletionCollector. Any failure from the request or from the collector lands in
 * the catch, which logs it and posts an Error state.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionInput
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class CancelScheduledDeletionCoroutine(
    private val cancellationToken: String,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val variables = CancelScheduledDeletionInput(
                cancellationToken = cancellationToken
            )
            model.state.value = Event(ViewState.Loading)
            model.cancelScheduledDeletion.cancelScheduledDeletion(variables)
                .collect(CancelScheduledDeletionCollector(model))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an
            // error.
            if (e is CancellationException) throw e
            Timber.d(e)
            model.state.value = Event(ViewState.Error(e))
        }
    }
}
