/*
 * Turns notifications on or off for one saved thread query optimistically. A
 * SimpleSavedThreadQuery with the requested flag and allowUpdateNotificationsEnabled true is put
 * into Session first. The update use case is then called, and its responses are collected while
 * the loading flag is raised. The collector throws on an unsuccessful result and otherwise stores
 * the server's id and flags. Any exception apart from cancellation stores the query again with the
 * flag negated and records the error.
 */
package com.zalrelin.messenger.notificationSettings

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.notificationSettings.NotificationSettingsViewModel.SimpleSavedThreadQuery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class UpdateSavedThreadRoutine(
    private val input: UpdateSavedThreadQueryInput,
    private val viewModel: NotificationSettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Holds no state, so one object serves every call; a response with no data or no
     * updateSavedThreadQuery is ignored without throwing and leaves the optimistic value in place.
     */
    private object UpdateSavedThreadCollector : FlowCollector<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<UpdateSavedThreadQueryMutation.Data>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApolloResponse<UpdateSavedThreadQueryMutation.Data>) {
            response.data?.updateSavedThreadQuery?.let {
                // An unsuccessful result is raised as an exception so the caller reverts the
                // optimistic local value.
                if (!it.success) {
                    throw IllegalStateException("Saved thread query update was not successful")
                }

                // A successful result that carries no savedThreadQuery also leaves the optimistic
                // value unchanged.
                it.savedThreadQuery?.let { savedThreadQuery ->
                    Session.updateSavedThreadQuery(
                        SimpleSavedThreadQuery(
                            id = savedThreadQuery.id,
                            notificationsEnabled = savedThreadQuery.notificationsEnabled,
                            allowUpdateNotificationsEnabled = savedThreadQuery.allowUpdateNotificationsEnabled
                        )
                    )
                }
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // If the input has no notificationsEnabled value, nothing is stored and no request is
        // sent.
        val newNotificationsEnabled = input.notificationsEnabled.getOrNull() ?: return
        // Apply the new value locally before the request; it is reverted if the request fails.
        val newSavedThreadQuery = SimpleSavedThreadQuery(
            id = input.savedQueryID,
            notificationsEnabled = newNotificationsEnabled,
            allowUpdateNotificationsEnabled = true
        )
        try {
            Session.updateSavedThreadQuery(newSavedThreadQuery)
            val responses = viewModel.updateSavedThreadQueryUseCase.updateSavedThreadQuery(input)
            viewModel.screenState.update { it.copy(loading = true) }
            responses.collect(UpdateSavedThreadCollector)
            viewModel.screenState.update { it.copy(loading = false) }
        } catch (e: Exception) {
            // Rethrowing cancellation keeps a cancelled update from being reverted or reported as
            // an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            // Only the flag is flipped, so the reverted entry keeps
            // allowUpdateNotificationsEnabled true: requesting true stores false with true.
            Session.updateSavedThreadQuery(newSavedThreadQuery.copy(notificationsEnabled = !newNotificationsEnabled))
            // Loading is cleared here as well as on the success path.
            viewModel.screenState.update { it.copy(error = e, loading = false) }
        }
    }
}
