/*
 * Runs the reorder mutation by collecting the interactor's flow to completion, then sets the
 * reordered event and refetches contact filters. A failure does the same two steps in a different
 * order and also logs the exception and publishes it as an error event. The screen is therefore
 * resynced whether or not the reorder succeeded.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderInput
import com.zalrelin.messenger.domain.interactor.FetchContactFilters
import com.zalrelin.messenger.domain.interactor.ModifyContactListsOrderInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class ModifyContactListsOrderCoroutine(
    private val modifyContactListsOrder: ModifyContactListsOrderInteractor,
    private val modifyContactListsOrderInput: ModifyContactListsOrderInput,
    private val viewModel: ViewModel,
    private val contactFilters: FetchContactFilters
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            modifyContactListsOrder.execute(
                modifyContactListsOrderInput
            ).collect()
            viewModel.reordered.value = Event(Unit)
            viewModel.fetchContactFilters(contactFilters)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an
            // error.
            if (e is CancellationException) throw e
            viewModel.fetchContactFilters(contactFilters)
            Timber.d(e)
            viewModel.reordered.value = Event(Unit)
            viewModel.error.value = Event(e)
        }
    }
}
