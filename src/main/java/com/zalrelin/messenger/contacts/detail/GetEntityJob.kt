/*
 * Loads the entity with the given id through the query interactor and sends each emitted response
 * to an EntityCollector, so the view model's entity and syncedEntityData follow every result;
 * failures other than cancellation go to the view model's error.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class GetEntityJob(
    private val get: EntityQueryInteractor,
    private val id: String,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            get.execute(id).collect(EntityCollector(viewModel))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
