/*
 * Handles the provider preferences mutation response sent after a mobile number change. When the
 * response carries entity preferences, it clears loading, marks mobileNumberUpdated in the
 * ViewModel's screen state, and passes the preferences to handleResponse. emit delegates here, so
 * the object can be passed straight to collect.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PortInRequestDraftCollector(private val viewModel: ViewModel) :
    FlowCollector<ApolloResponse<UpdateProviderPreferencesMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateProviderPreferencesMutation.Data>) {
        collectSavedPreferences(value)
    }

    internal suspend fun collectSavedPreferences(response: ApolloResponse<UpdateProviderPreferencesMutation.Data>) {
        // A null chain leaves state untouched, so loading stays as it was.
        val preferences = response.data?.updateProviderPreferences?.organization?.onProviderOrganization?.myEntity?.preferences
        if (preferences != null) {
            preferences.entityPreferences.callPreferences.mobilePhonePreferences.mobilePhonePreferences.mobilePhoneNumber

            // update applies the copy atomically on the state flow and retries if another writer
            // changes the state meanwhile. The state is updated before handleResponse runs.
            viewModel.screenState.update { it.copy(loading = false, mobileNumberUpdated = true) }
            viewModel.handleResponse(preferences)
        }
    }
}
