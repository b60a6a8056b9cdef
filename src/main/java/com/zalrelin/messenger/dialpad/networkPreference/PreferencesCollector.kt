/*
 * Handles the provider preferences mutation response after a call route save. It reads the mobile
 * call route from the returned preferences and stores it as currentCallRoute, with loading cleared
 * and callRouteUpdated set. It then passes the preferences to handleResponse.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PreferencesCollector(private val viewModel: ViewModel) :
    FlowCollector<ApolloResponse<UpdateProviderPreferencesMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateProviderPreferencesMutation.Data>) {
        collectPreferences(value)
    }

    internal suspend fun collectPreferences(response: ApolloResponse<UpdateProviderPreferencesMutation.Data>) {
        val preferences = response.data?.updateProviderPreferences?.organization?.onProviderOrganization?.myEntity?.preferences
        // If any link from data to preferences is null, the state is left untouched, so loading is
        // not cleared here.
        if (preferences != null) {
            val callRoute = preferences.entityPreferences.callPreferences.mobilePhonePreferences.mobilePhonePreferences.callRouteMobile

            // Applied atomically before handleResponse, so the state already holds the new route
            // when that call runs.
            viewModel.screenState.update { it.copy(loading = false, currentCallRoute = callRoute, callRouteUpdated = true) }
            viewModel.handleResponse(preferences)
        }
    }
}
