/*
 * Runs the add-endpoint use case with its fixed input as a suspendable job, passing each emitted
 * result to a MergedWithCollector built on the view model.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityInput
import com.zalrelin.messenger.domain.interactor.AddEndpointToEntityUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class AddEndpointToEntityJob(
    private val addEndpointToEntity: AddEndpointToEntityUseCase,
    private val input: AddEndpointToEntityInput,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            addEndpointToEntity.execute(input).collect(MergedWithCollector(viewModel))
        } catch (e: Exception) {
            // Cancellation is rethrown so the broad catch doesn't swallow it and the coroutine can
            // still be cancelled; other failures are logged and posted as an Event on the view
            // model's error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
