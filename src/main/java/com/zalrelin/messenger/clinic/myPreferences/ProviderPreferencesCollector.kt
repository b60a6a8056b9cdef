/*
 * Applies each update-provider-preferences mutation response to the view model, setting the raw
 * originating number and an OutboundCallSettingsState built from the formatted number and the
 * outbound call route.
 */
package com.zalrelin.messenger.clinic.myPreferences

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.OutboundCallRoute
import kotlinx.coroutines.flow.FlowCollector

internal class ProviderPreferencesCollector(
    private val viewModel: OutboundCallSettings.ViewModel
) : FlowCollector<ApolloResponse<UpdateProviderPreferencesMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<UpdateProviderPreferencesMutation.Data>) {
        // A response without data, or without a provider organization, leaves the view model
        // unchanged.
        value.data?.updateProviderPreferences?.organization?.onProviderOrganization?.let { model ->
            viewModel.originatingPhoneNumber.value = model.originatingPhoneNumber
            val formattedNumber = model.originatingPhoneNumber?.let { viewModel.getFormattedNumber(it) }
            // The route falls back to the session entity's route, then to AUTOMATIC when there is
            // no session entity.
            val route = model.myEntity?.outboundCallRoute
                ?: Session.getEntity().let { entity ->
                    if (entity != null) entity.outboundCallRoute else OutboundCallRoute.AUTOMATIC
                }
            viewModel.settings.value = OutboundCallSettingsState(formattedNumber, route)
        }
    }
}
