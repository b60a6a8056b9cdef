/*
 * Runs the remove-teammate request as a suspend block that receives a scope. It builds the
 * mutation input and collects the use case's response flow through RemoveTeammateCollector. Any
 * failure, including the exception the collector throws on an unsuccessful removal, becomes an
 * error Event on the model's state. The scope argument is not used.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammateInput
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class RemoveTeammateCoroutine(
    private val entityToRemove: SimpleEntity,
    private val entityToTransferTo: SimpleEntity,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The removed teammate's items go to entityToTransferTo. Its id is always sent,
            // wrapped as a present Optional.
            val params = RemoveTeammateInput(
                entityToRemove.id,
                Optional.present(entityToTransferTo.id)
            )

            model.removeTeammate.execute(params).collect(RemoveTeammateCollector(model))
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine still stops, instead of being logged and
            // shown as an error state.
            if (error is CancellationException) throw error
            Timber.e(error)
            model.state.value = Event(ViewState.Error(error))
        }
    }
}
