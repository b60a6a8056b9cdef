/*
 * Applies the result of the set-default-outbound-endpoint mutation. It unwraps the provider
 * organization from each response and converts that organization's default and available endpoints
 * with toEndpoint. It stores them in the shared EndpointUtils.currentEndpoints and then copies the
 * first default endpoint for each of the APP, SMS and FAX channels into the ViewModel's screen
 * state, clearing loading.
 */
package com.zalrelin.messenger.clinic.myPreferences

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.toEndpoint
import com.zalrelin.messenger.domain.apollo.SetDefaultOutboundEndpointMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ViewModelSetDefaultEndpointCollector(private val viewModel: ViewModel) :
    FlowCollector<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<SetDefaultOutboundEndpointMutation.Data>) {
        handleSetDefaultEndpointResponse(value)
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun handleSetDefaultEndpointResponse(
        setDefaultEndpointResponse: ApolloResponse<SetDefaultOutboundEndpointMutation.Data>,
    ) {
        // If data, the mutation result, its organization or the provider-organization form is
        // null, the method returns before touching EndpointUtils or screenState, so loading keeps
        // its current value.
        val onProviderOrganization =
            setDefaultEndpointResponse.data?.setDefaultOutboundEndpoint?.organization?.onProviderOrganization
                ?: return

        // Update available endpoint state and pick the default endpoint of each channel
        val defaultEndpoints =
            onProviderOrganization.defaultOutboundEndpoints.map { it.endpointWithOwner.toEndpoint() }
        val availableEndpoints =
            onProviderOrganization.availableOutboundEndpoints.map { it.endpointWithOwner.toEndpoint() }
        EndpointUtils.currentEndpoints =
            EndpointUtils.Endpoints(
                defaultEndpoints,
                availableEndpoints
            )
        // Only the first match per channel is kept: defaults [SMS a, APP b, SMS c] give secure b,
        // SMS a and a null fax endpoint.
        val secureOutboundEndpoint =
            defaultEndpoints.firstOrNull { it.channelEnum == ChannelType.APP }
        val smsOutboundEndpoint =
            defaultEndpoints.firstOrNull { it.channelEnum == ChannelType.SMS }
        val faxOutboundEndpoint =
            defaultEndpoints.firstOrNull { it.channelEnum == ChannelType.FAX }

        // update applies this copy to the latest state value, so screen fields other than loading
        // and the three endpoints keep whatever they currently hold.
        viewModel.screenState.update {
            it.copy(
                loading = false,
                myPreferences = it.myPreferences.copy(
                    defaultSecureOutboundEndpoint = secureOutboundEndpoint,
                    defaultSMSOutboundEndpoint = smsOutboundEndpoint,
                    defaultFaxOutboundEndpoint = faxOutboundEndpoint
                )
            )
        }
    }
}
