/*
 * Runs the filter-entities use case for the given query and hands every response to a
 * FilterEntitiesCollector; failures other than cancellation are logged and posted as an error
 * event.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.interactor.FilterEntitiesUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class FilterEntitiesCustomJob(
    private val filterEntities: FilterEntitiesUseCase,
    private val params: FilterEntitiesQuery,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            filterEntities.execute(params).collect(FilterEntitiesCollector(viewModel))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
