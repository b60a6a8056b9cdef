package com.zalrelin.messenger.conversation.detail

import com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Encapsulates the job of updating the thread's participants
 * changes the state of the [viewModel] to reflect that it has begun to make changes
 * requests the participant update with the given input
 * collects the results of the participant update into a [ParticipantsCollector]
 * if an exception is thrown along the way, it is logged, the loading flag is set to false, the error is stored in the
 * screen state and the change is undone
 * @property viewModel passed in thread details viewModel
 * @see [com.zalrelin.messenger.conversation.detail.ViewModel]
 * @property input participant update input
 * @see com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsInput
 **/
internal class UpdateThreadParticipantsJob(private val viewModel: ViewModel, private val input: UpdateThreadParticipantsInput) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Loading goes on before the request starts, so the screen shows progress while the
            // update runs; the catch clears it again on failure.
            viewModel.screenState.update { it.copy(loading = true) }
            viewModel.updateThreadParticipants.updateThreadParticipants(input).collect(ParticipantsCollector(viewModel))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any exception from the request or the collector ends here; it is logged and not
            // rethrown.
            Timber.d(e)
            viewModel.screenState.update { it.copy(loading = false, error = e) }
            // Runs after the error is stored, so the screen keeps the failure while the local
            // participant change is rolled back.
            viewModel.undo()
        }
    }
}
