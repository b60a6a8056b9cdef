/*
 * Lists the fields read for a callable identity: a required name, an optional entity reduced to
 * id, displayName and __typename, and an optional list of endpoints. Endpoint fields come from
 * EndpointSelections.__root through a fragment. The core endpoint fields are also named directly,
 * and the two sets are merged into each item.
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
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CallableIdentitySelections {

    /**
     * Entity is nullable at the root, so these three fields are read only when an entity is
     * returned.
     */
    private val __entity = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )

    /**
     * Spreads the shared Endpoint fragment and also lists id, addressableValue, channel,
     * displayValue and isInternal inline; here id is typed as GraphQLString.
     */
    private val __endpointsV2 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointSelections.__root).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
        CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * endpointsV2 may be null as a whole, but any list it returns holds no null entries.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("entity", Entity.type).selections(__entity).build(),
        CompiledField.Builder("endpointsV2", Endpoint.type.notNull().list()).selections(__endpointsV2).build()
    )

}
