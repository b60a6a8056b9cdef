/*
 * Handles each mutation response for a saved thread query update and, on success, stores the
 * server's version of the query in Session.
 */
package com.zalrelin.messenger.notificationSettings

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import kotlinx.coroutines.flow.FlowCollector

object UpdateSavedThreadCollector : FlowCollector<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateSavedThreadQueryMutation.Data>) =
        handleSaveResult(value)

    private fun handleSaveResult(data: ApolloResponse<UpdateSavedThreadQueryMutation.Data>) {
        // A response with no data or no update payload is skipped without error.
        val update = data.data?.updateSavedThreadQuery ?: return
        // An unsuccessful result is raised so the action reverts the optimistic value.
        if (!update.success) throw IllegalStateException("Saved thread query update was not successful")
        // A successful update that returns no query leaves the optimistic value in Session.
        update.savedThreadQuery?.let {
            Session.putSavedThreadQuery(
                ViewModel.SimpleSavedThreadQuery(
                    it.id,
                    it.notificationsEnabled,
                    it.allowUpdateNotificationsEnabled
                )
            )
        }
    }
}
