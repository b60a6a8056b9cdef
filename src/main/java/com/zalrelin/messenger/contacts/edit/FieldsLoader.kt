/*
 * Fetches managed custom fields for the given id and feeds each response to a FieldsCollector. Any
 * failure except cancellation is logged and posted to viewModel.error as an Event.
 */
package com.zalrelin.messenger.contacts.edit

import com.zalrelin.messenger.domain.interactor.FetchManagedCustomFields
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class FieldsLoader(
    private val fetchManagedCustomFields: FetchManagedCustomFields,
    private val id: String,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fetchManagedCustomFields.invoke(id).collect(FieldsCollector(viewModel))

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
