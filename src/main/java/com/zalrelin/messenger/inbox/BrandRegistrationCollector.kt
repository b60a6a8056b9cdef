/*
 * Handles the result of deleting a saved thread query: on reported success it stamps the model's
 * deletion time, reloads the saved thread query list with the given interactor and refreshes
 * settings silently.
 */
package com.zalrelin.messenger.inbox

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.DeleteSavedThreadQueryMutation
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor
import kotlinx.coroutines.flow.FlowCollector

internal class BrandRegistrationCollector(
    private val model: ViewModel,
    private val savedThreadQueries: SavedThreadQueriesInteractor
): FlowCollector<ApolloResponse<DeleteSavedThreadQueryMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<DeleteSavedThreadQueryMutation.Data>) {
        onDeleteResponse(value)
    }

    suspend fun onDeleteResponse(response: ApolloResponse<DeleteSavedThreadQueryMutation.Data>) {
        // Null data, a null delete result or a false success flag ends here with no state change
        // and no error posted.
        response.data?.deleteSavedThreadQuery?.let {
            if (it.success) {
                model.deletedAt = System.currentTimeMillis()
                model.fetchSavedThreadQueries(savedThreadQueries)
                SessionUtils.updateAllSettingsSilent()
            }
        }
    }

}
