/*
 * Fetches one entity through the query use case and returns it to the calling coroutine, reporting
 * failures to the view model. EntityQueryCollector receives the shared AtomicReference while the
 * flow is collected, and whatever the reference holds once collection ends is the result.
 */
package com.zalrelin.messenger.conversation.detail.matching

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor as GetEntityUseCase
import com.zalrelin.messenger.utils.Event
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class GetEntitySyncCoroutine(
    private val get: GetEntityUseCase,
    private val id: String,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> EntityQuery.Entity? {
    override suspend fun invoke(scope: CoroutineScope): EntityQuery.Entity? {
        val ref = AtomicReference<EntityQuery.Entity?>()
        try {
            get.execute(id).collect(EntityQueryCollector(ref))
            // This is null if the collector never set the reference, since a new AtomicReference
            // starts empty.
            return ref.get()
        } catch (e: CancellationException) {
            // Caught before the general Exception clause so cancellation propagates rather than
            // returning null.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.error.postValue(Event(e))
            // Callers get null both for errors and for an entity that was never stored.
            return null
        }
    }
}
