package com.zalrelin.messenger.inbox

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor
import com.zalrelin.messenger.utils.Event
import timber.log.Timber

/**
 * Toggles notifications for a saved thread query by sending the negation of its current flag;
 * failures are logged and surfaced through the model's error event.
 */
internal suspend fun enableDisableNotificationsCoroutine(
    listToEdit: SavedThreadQueries.SavedThreadQuery,
    updateSavedThreadQuery: UpdateSavedThreadQueryInteractor,
    model: ViewModel,
    savedThreadQueries: SavedThreadQueriesInteractor
) {
    try {
        updateSavedThreadQuery.updateSavedThreadQuery(
            UpdateSavedThreadQueryInput(
                notificationsEnabled = Optional.present(!listToEdit.notificationsEnabled),
                savedQueryID = listToEdit.id
            )
        ).collect(
            UpdateSavedThreadQueryCollector(model, savedThreadQueries)
        )
    } catch (e: Exception) {
        Timber.d(e)
        model.error.value = Event(e)
    }
}
