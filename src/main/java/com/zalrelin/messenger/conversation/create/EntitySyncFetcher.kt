/*
 * Fetches one entity by id by collecting the interactor's flow to completion through an
 * EntityCollector, then returning whatever the collector stored last. Any exception other than
 * cancellation is logged, posted to the view model's error holder as an Event, and gives null.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.utils.Event
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class EntitySyncFetcher(
    private val get: EntityQueryInteractor,
    private val id: String,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> EntityQuery.Entity? {
    override suspend fun invoke(scope: CoroutineScope): EntityQuery.Entity? {
        return try {
            val result = AtomicReference<EntityQuery.Entity?>()
            get.execute(id).collect(EntityCollector(result))
            result.get()
        } catch (e: CancellationException) {
            // This is rethrown before the generic catch. Otherwise cancellation would be
            // swallowed, reported as an error and turned into null.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.getError().postValue(Event(e))
            null
        }
    }
}
