/*
 * Handles each update-mutation response. It drops a response that has no data, no payload or
 * success set to false. Otherwise it refreshes the settings and publishes the returned query's id
 * and title.
 */
package com.zalrelin.messenger.inbox.lists.create

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import kotlinx.coroutines.flow.FlowCollector

/**
 * After a successful update, refreshes the settings and publishes the modified saved thread query.
 */
internal class PortInContactsCollector(
    private val model: ViewModel,
) : FlowCollector<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateSavedThreadQueryMutation.Data>) {
        onUpdateResponse(value)
    }

    private suspend fun onUpdateResponse(response: ApolloResponse<UpdateSavedThreadQueryMutation.Data>) {
        val data = response.data ?: return

        val query = data.updateSavedThreadQuery ?: return
        if (!query.success) {
            return
        }

        // The refresh completes before publishing, so observers see the new query only after this
        // call returns.
        SessionUtils.updateAllSettingsSilent()

        // A successful payload without a saved thread query still refreshes settings but publishes
        // nothing.
        query.savedThreadQuery?.let {
            model.modifiedSavedThreadQuery.value = ViewModel.SimpleQueryData(it.id, it.title)
        }
    }
}
