/*
 * Describes the fields read for a contact entity: identity and display strings, a saved flag, a
 * required avatar and a required list of endpoints. The avatar takes its fields from
 * AvatarSelections.__root and each endpoint from EndpointSelections.__root, each through a
 * fragment beside __typename. Both private lists are declared before __root because the object's
 * properties initialise in order and __root reads them.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object ContactEntitySelections {

    /**
     * The avatar's fields come entirely from the shared fragment; only __typename is requested
     * directly.
     */
    private val __avatarObject = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Avatar", listOf("Avatar")).selections(AvatarSelections.__root).build()
    )

    /**
     * Same endpoint shape as in CallableIdentitySelections: the shared fragment plus five fields
     * named inline, merged per item.
     */
    private val __endpoints = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointSelections.__root).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
        CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * endpoints is a required list of required items, so a contact with no endpoints must come
     * back as an empty list rather than null. __typename is also selected at this level.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("initials", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("avatarObject", Avatar.type.notNull()).selections(__avatarObject).build(),
        CompiledField.Builder("saved", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("endpoints", Endpoint.type.notNull().list().notNull()).selections(__endpoints).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )

}
