package com.zalrelin.messenger.inbox

import com.zalrelin.messenger.domain.apollo.type.DeleteSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.DeleteSavedThreadQueryUseCase
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import com.zalrelin.messenger.utils.Event
import timber.log.Timber

/**
 * Deletes a saved thread query by collecting the use case's flow; any exception is logged and
 * published to the model's error event instead of propagating.
 */
internal suspend fun deleteSavedThreadQueryCoroutine(
    deleteSavedThreadQuery: DeleteSavedThreadQueryUseCase,
    input: DeleteSavedThreadQueryInput,
    model: ViewModel,
    savedThreadQueries: SavedThreadQueriesInteractor
) {
    try {
        deleteSavedThreadQuery.execute(input).collect(BrandRegistrationCollector(model, savedThreadQueries))
    } catch (e: Exception) {
        Timber.d(e)
        model.error.value = Event(e)
    }
}
