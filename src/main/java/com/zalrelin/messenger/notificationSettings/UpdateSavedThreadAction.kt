/*
 * Changes the notifications flag of one saved thread query and keeps Session in step with the
 * server request. The query stored in Session is built from the input's ID and flag, with
 * allowUpdateNotificationsEnabled set to true. The mutation's responses go to
 * UpdateSavedThreadCollector, which throws when the server reports failure, so that case reaches
 * the catch block like a network error.
 */
package com.zalrelin.messenger.notificationSettings

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

class UpdateSavedThreadAction(
    private val updateSavedThreadQueryInput: UpdateSavedThreadQueryInput,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a notificationsEnabled value the action does nothing.
        val setting = updateSavedThreadQueryInput.notificationsEnabled.getOrNull() ?: return
        val query = ViewModel.SimpleSavedThreadQuery(
            updateSavedThreadQueryInput.savedQueryID,
            setting,
            true
        )
        // The stored query is updated right away and restored if the request fails
        try {
            Session.putSavedThreadQuery(query)
            val saveFlow = viewModel.updateSavedThreadQueryUseCase.execute(updateSavedThreadQueryInput)
            viewModel.screenState.update { it.copy(loading = true) }
            saveFlow.collect(UpdateSavedThreadCollector)
            viewModel.screenState.update { it.copy(loading = false) }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of reverting the value and
            // showing an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            Session.putSavedThreadQuery(
                query.copy(
                    notificationsEnabled = !setting
                )
            )
            viewModel.screenState.update {
                it.copy(loading = false, error = e)
            }
        }
    }
}
