/*
 * Holds the result of a GraphQL fragment as Apollo Kotlin fragment data: an organization's id, its
 * app-rating flag and its available outbound endpoints, plus default endpoints that sit inside an
 * optional nested part.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType

data class OrganizationEndpoints(
    val __typename: String,
    val availableOutboundEndpoints: List<AvailableOutboundEndpoint>,
    val allowAppRatingPrompt: Boolean,
    val id: String,
    val onProviderOrganization: OnProviderOrganization?,
): Fragment.Data {
    data class AvailableOutboundEndpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpointWithOwner: EndpointWithOwner,
    )

    /**
     * Has the same fields as AvailableOutboundEndpoint but is a separate type, so converting
     * between the two means copying fields.
     */
    data class DefaultOutboundEndpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpointWithOwner: EndpointWithOwner,
    )

    /**
     * Reached only through the nullable onProviderOrganization, so when that field is null there
     * is no default-endpoint list at all, not an empty one.
     */
    data class OnProviderOrganization(
        val defaultOutboundEndpoints: List<DefaultOutboundEndpoint>,
    )
}
