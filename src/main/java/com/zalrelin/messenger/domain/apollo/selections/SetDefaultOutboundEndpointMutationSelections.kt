/*
 * Describes, as a tree of compiled selections, the response shape of the
 * setDefaultOutboundEndpoint mutation, so the Apollo runtime can read and store its result field
 * by field. __root is the only public entry: it passes the operation's input variable as the
 * mutation argument and nests the payload list, which nests the organization list, which in turn
 * nests the two endpoint lists. Each private list is declared before the list that uses it,
 * because object properties initialize top to bottom and a forward reference would still be null
 * when the outer list is built.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EndpointWithOwnerSelections
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointErrorCode
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointPayload

object SetDefaultOutboundEndpointMutationSelections {
    /**
     * Selection for each element of availableOutboundEndpoints. __typename comes first so the
     * runtime can test the Endpoint fragment, whose selections come from
     * EndpointWithOwnerSelections. The five fields after the fragment are read from every element,
     * whether or not the fragment matches. Here id is typed as a String, not an ID.
     */
    private val __availableOutboundEndpoints: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointWithOwnerSelections.__root).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
        CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * Same selections as __availableOutboundEndpoints, kept as a separate list for
     * defaultOutboundEndpoints, so a change to one list does not carry over to the other.
     */
    private val __defaultOutboundEndpoints: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointWithOwnerSelections.__root).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
        CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * Both fields are typed [Endpoint!]!, so neither the list nor any of its elements may be null,
     * though an empty list is allowed.
     */
    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("availableOutboundEndpoints", Endpoint.type.notNull().list().notNull()).selections(__availableOutboundEndpoints).build(),
        CompiledField.Builder("defaultOutboundEndpoints", Endpoint.type.notNull().list().notNull()).selections(__defaultOutboundEndpoints).build()
    )

    /**
     * Only an organization whose __typename is ProviderOrganization gets the endpoint lists; any
     * other organization type yields just __typename and id.
     */
    private val __organization: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization"))
            .selections(__onProviderOrganization)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    private val __setDefaultOutboundEndpoint: List<CompiledSelection> = listOf(
        CompiledField.Builder("organization", Organization.type).selections(__organization).build(),
        CompiledField.Builder("errorCode", SetDefaultOutboundEndpointErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("setDefaultOutboundEndpoint", SetDefaultOutboundEndpointPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__setDefaultOutboundEndpoint)
            .build()
    )
}
