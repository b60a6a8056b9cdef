package com.zalrelin.messenger.inbox

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateSavedThreadQueryCollector(private val model: ViewModel, private val savedThreadQueries: SavedThreadQueriesInteractor) :
    FlowCollector<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> {

    /**
     * Acts only when the mutation payload reports success; a null payload or success false leaves
     * the model untouched, including no refresh.
     */
    override suspend fun emit(value: ApolloResponse<UpdateSavedThreadQueryMutation.Data>) {
        val payload = value.data?.updateSavedThreadQuery
        if (payload != null && payload.success) {
            val savedThreadQuery = payload.savedThreadQuery
            // The notifications event is published only when the payload carries the updated
            // query, but the list refresh below still runs without it.
            if (savedThreadQuery != null) {
                model.notificationsData.value = Event(
                    ViewModel.NotificationsData(
                        listId = savedThreadQuery.id,
                        listName = savedThreadQuery.title,
                        notificationsEnabled = savedThreadQuery.notificationsEnabled
                    )
                )
            }

            // Refreshes the saved lists and settings after a successful update so badges and
            // notification settings reflect the new state.
            model.fetchSavedThreadQueries(savedThreadQueries)
            SessionUtils.updateAllSettingsSilent()
        }
    }
}
