/*
 * Sends the prebuilt update input through the interactor and hands each response to
 * PortInContactsCollector. The scope parameter is unused in the body. Collection suspends until
 * the flow completes or throws.
 */
package com.zalrelin.messenger.inbox.lists.create

import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Runs the saved thread query update; failures are logged and posted to the view model's error.
 */
internal class UpdateSavedThreadQueryJob(
    private val updateSavedThreadQuery: UpdateSavedThreadQueryInteractor,
    private val updateSavedThreadQueryInput: UpdateSavedThreadQueryInput,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            updateSavedThreadQuery
                .updateSavedThreadQuery(updateSavedThreadQueryInput)
                .collect(
                    collector =
                        PortInContactsCollector(
                            model = model,
                        ),
                )
        } catch (e: Exception) {
            Timber.d(e)
            model.error.value = Event(e)
        }
    }
}
