/*
 * Applies the server's reply to a preferences update to the view model, but only for the newest
 * request. Replies served from the cache are ignored. For a network reply whose call time matches
 * vm.latestCallTime, the returned dark mode preference is written to the displayed preferences and
 * to the session organization. The in-progress flag is then cleared and a theme-change event is
 * fired.
 */
package com.zalrelin.messenger.patientSettings.myPreferences

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesCollector(
    private val callTimeSnapshot: Long,
    private val vm: ViewModel
) : FlowCollector<ApolloResponse<UpdatePatientPreferencesMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<UpdatePatientPreferencesMutation.Data>) {
        // Only server-confirmed values are applied, so cache emissions never change the state.
        if (value.isFromCache) return
        // A reply to an older request that arrives after a newer one has started is dropped; for
        // example, snapshot 1000 against latestCallTime 1500 does nothing.
        if (callTimeSnapshot == vm.latestCallTime) {
            // If any link in this chain is null, nothing is updated and darkModeUpdateInProgress
            // stays true.
            value.data?.updatePatientPreferences?.organization?.onPatientOrganization?.let { organization ->
                vm.myPreferences.value = vm.myPreferences.value?.copy(
                    darkModePreference = organization.darkModePreferenceMobileTablet
                )
                // Update session object
                SessionUtils.getPatientOrganization()?.darkModePreferenceMobileTablet = organization.darkModePreferenceMobileTablet
                vm.darkModeUpdateInProgress.value = false
                vm.changeThemeNow.value = Event(organization.darkModePreferenceMobileTablet)
            }
        }
    }
}
