/*
 * Lists the organization fields read for outbound endpoints. These are __typename, the available
 * outbound endpoints, the allowAppRatingPrompt flag and the id, plus the default outbound
 * endpoints when the object's __typename is ProviderOrganization. Both endpoint lists expand each
 * element through the shared EndpointWithOwnerSelections.__root fragment plus five direct fields,
 * and the two element lists carry the same selections. Private lists sit above the lists that
 * reference them because object properties initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object OrganizationEndpointsSelections {
    /**
     * Each endpoint gets __typename so the Endpoint fragment can be matched. It then gets id,
     * addressableValue, channel, displayValue and isInternal directly, all non-null, with id typed
     * as GraphQLString.
     */
    private val __availableOutboundEndpoints: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "Endpoint",
            listOf("Endpoint")
        ).selections(
            EndpointWithOwnerSelections.__root
        ).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
        CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
    )

    private val __defaultOutboundEndpoints: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "Endpoint",
            listOf("Endpoint")
        ).selections(
            EndpointWithOwnerSelections.__root
        ).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
        CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * Applied only to a ProviderOrganization; for any other __typename the
     * defaultOutboundEndpoints field is not part of the read.
     */
    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "defaultOutboundEndpoints",
            Endpoint.type.notNull().list().notNull()
        ).selections(__defaultOutboundEndpoints).build()
    )

    /**
     * Both endpoint fields are non-null lists of non-null elements. An empty list is valid, but a
     * null list or a null element violates the declared type.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            "availableOutboundEndpoints",
            Endpoint.type.notNull().list().notNull()
        ).selections(__availableOutboundEndpoints).build(),
        CompiledField.Builder(
            "allowAppRatingPrompt",
            GraphQLBoolean.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "ProviderOrganization",
            listOf("ProviderOrganization")
        ).selections(
            __onProviderOrganization
        ).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )
}
