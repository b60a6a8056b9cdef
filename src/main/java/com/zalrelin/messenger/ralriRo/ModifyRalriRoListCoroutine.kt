/*
 * Runs a list change as a suspendable function value: it builds the input only when invoked, then
 * passes it with the view model's current list to the modify use case and drains the result flow.
 */
package com.zalrelin.messenger.ralriRo

import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class ModifyRalriRoListCoroutine(
    private val getModifyRalriRoListInput: () -> ModifyRalriRoListInput,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val input = getModifyRalriRoListInput()
            viewModel.modifyUseCase.execute(input, viewModel.ralriRoList).collect { }
        } catch (e: Exception) {
            // Cancellation is rethrown instead of being reported as an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
