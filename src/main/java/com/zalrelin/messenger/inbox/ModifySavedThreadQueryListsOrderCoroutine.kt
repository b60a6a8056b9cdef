package com.zalrelin.messenger.inbox

import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderInput
import com.zalrelin.messenger.domain.interactor.ModifySavedThreadQueryListsOrder
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal suspend fun modifySavedThreadQueryListsOrderCoroutine(
    modifySavedThreadQueryListsOrder: ModifySavedThreadQueryListsOrder,
    input: ModifySavedThreadQueryListsOrderInput,
    model: ViewModel,
    savedThreadQueries: SavedThreadQueriesInteractor
) {
    // Collecting drains the reorder flow to completion before the list is refetched.
    try {
        modifySavedThreadQueryListsOrder.modifySavedThreadQueryListsOrder(input).collect()
        model.fetchSavedThreadQueries(savedThreadQueries).join()
    } catch (e: Exception) {
        // On failure the lists are still refetched, so the UI returns to the server's order,
        // before the error is reported.
        model.fetchSavedThreadQueries(savedThreadQueries).join()
        Timber.d(e)
        model.error.value = Event(e)
    }
}
