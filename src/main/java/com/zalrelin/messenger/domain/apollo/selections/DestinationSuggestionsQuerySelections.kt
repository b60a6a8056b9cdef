/*
 * Describes the destinationSuggestions query as Apollo compiled selections: a non-null list of
 * sections, each with an optional title and a non-null list of suggested destinations. Each
 * destination carries names, markup, a match style, an endpoint and an avatar. The endpoint and
 * avatar pull their fields from the shared EndpointSelections and AvatarSelections fragments. The
 * lists are declared leaf-first (endpoint and avatar, then destinations, then sections, then root)
 * because object properties initialize in declaration order, and a list referenced before its
 * declaration would still be null.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.AvatarSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.EndpointSelections
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.DestinationSuggestion
import com.zalrelin.messenger.domain.apollo.type.DestinationSuggestionSection
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.MatchStyle

object DestinationSuggestionsQuerySelections {
    /**
     * __typename is selected beside the Endpoint fragment so the object's concrete type can be
     * checked against the fragment's type condition. The direct fields listed after it are
     * selected in addition to those the fragment brings.
     */
    private val __destinationEndpoint: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointSelections.__root).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
        CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * The avatar is selected only through its fragment; __typename is included so the Avatar type
     * condition can be evaluated.
     */
    private val __avatar: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Avatar", listOf("Avatar")).selections(AvatarSelections.__root).build()
    )

    /**
     * Only entityID and tokenForEntityProfile are nullable here; destinationEndpoint and avatar
     * are declared non-null objects with their own nested selections.
     */
    private val __destinations: List<CompiledSelection> = listOf(
        CompiledField.Builder("entityID", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("titleMarkup", Markup.type.notNull()).build(),
        CompiledField.Builder("subtitleMarkup", Markup.type.notNull()).build(),
        CompiledField.Builder("isEntityInternal", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("matchStyle", MatchStyle.type.notNull()).build(),
        CompiledField.Builder("destinationEndpoint", Endpoint.type.notNull())
            .selections(__destinationEndpoint)
            .build(),
        CompiledField.Builder("avatar", Avatar.type.notNull())
            .selections(__avatar)
            .build(),
        CompiledField.Builder("tokenForEntityProfile", GraphQLString.type).build()
    )

    /**
     * Type wrappers read inside out: DestinationSuggestion.type.notNull().list().notNull() means
     * [DestinationSuggestion!]!, a non-null list with no null items, which may still be empty. The
     * title, by contrast, is nullable.
     */
    private val __destinationSuggestions: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("destinations", DestinationSuggestion.type.notNull().list().notNull())
            .selections(__destinations)
            .build()
    )

    /**
     * Each of the three arguments (createThreadMethod, organizationID, query) is bound to the
     * operation variable of the same name. The result uses the same wrapping, a non-null list of
     * non-null sections.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("destinationSuggestions", DestinationSuggestionSection.type.notNull().list().notNull())
            .arguments(listOf(
                CompiledArgument.Builder("createThreadMethod", CompiledVariable("createThreadMethod")).build(),
                CompiledArgument.Builder("organizationID", CompiledVariable("organizationID")).build(),
                CompiledArgument.Builder("query", CompiledVariable("query")).build()
            ))
            .selections(__destinationSuggestions)
            .build()
    )
}
