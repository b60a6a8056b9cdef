/*
 * Sends an update to a saved thread query as a suspend job and waits for the result flow to
 * finish, discarding its values.
 */
package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class UpdateSavedThreadQueryJob(
    private val updateSavedThreadQuery: UpdateSavedThreadQueryInteractor,
    private val params: UpdateSavedThreadQueryInput
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val updateSavedThreadQueryResult = updateSavedThreadQuery.updateSavedThreadQuery(params)
            // Collecting with no action waits for the flow to complete and drops every value.
            updateSavedThreadQueryResult.collect()
        } catch (e: Exception) {
            // Cancellation is rethrown so the job still stops with its scope.
            if (e is CancellationException) throw e
            // Failures are ignored.
        }
    }
}
