/*
 * Fetches contact filters and collects them with ContactFiltersCollector, which stores fresh
 * results in Realm. Failures other than cancellation are logged and posted to the view model's
 * error event. It returns null when it finishes.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.domain.interactor.FetchContactFilters
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class UpdateContactFiltersSyncCoroutine(
    private val contactFilters: FetchContactFilters,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        try {
            contactFilters.invoke().collect(ContactFiltersCollector(viewModel))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            // postValue is used because this may run off the main thread.
            viewModel.error.postValue(Event(e))
        }
        return null
    }
}
