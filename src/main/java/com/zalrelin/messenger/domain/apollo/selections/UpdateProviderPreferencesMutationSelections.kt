/*
 * Builds the compiled selection tree for updateProviderPreferences, which returns the provider
 * organization's compose, phone, default-member, dark mode and per-entity preference settings.
 * __root binds input to the input variable. Below it, the payload embeds the organization, whose
 * ProviderOrganization fragment pulls in two Entity lists plus myEntity and its preferences.
 * Besides input, the tree refers to a second operation variable, organizationID, used by the
 * preferences field, so any operation built on it must supply both. Every list comes before the
 * list that embeds it, matching the top-down initialization of object properties.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityPreferencesSelections
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityPreferences
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.PhoneNumber
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesPayload

object UpdateProviderPreferencesMutationSelections {
    /**
     * These are the per-item selections for defaultMembersForNotes: each Entity's __typename, the
     * EntityDetailSelections fields through the Entity fragment, and id.
     */
    private val __defaultMembersForNotes = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * This list has the same shape as the notes list but is kept as its own list for
     * defaultMembersForContacts.
     */
    private val __defaultMembersForContacts = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * The EntityPreferences fragment supplies the preference fields from the shared
     * EntityPreferencesSelections tree, applied when __typename matches EntityPreferences.
     */
    private val __preferences = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("EntityPreferences", listOf("EntityPreferences")).selections(EntityPreferencesSelections.__root).build()
    )

    /**
     * preferences is nullable and is scoped by the organizationID variable rather than by the
     * mutation input. id and __typename are selected for myEntity itself.
     */
    private val __myEntity = listOf<CompiledSelection>(
        CompiledField.Builder("preferences", EntityPreferences.type)
            .arguments(listOf(CompiledArgument.Builder("organizationID", CompiledVariable("organizationID")).build()))
            .selections(__preferences)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )

    /**
     * The type [Entity!]! is built inside out by Entity.type.notNull().list().notNull(): first a
     * non-null Entity, then a list of those, then the list itself made non-null. So both member
     * lists come back as lists, possibly empty, with no null items. originatingPhoneNumber is the
     * only nullable field in this group.
     */
    private val __onProviderOrganization = listOf<CompiledSelection>(
        CompiledField.Builder("originatingPhoneNumber", PhoneNumber.type).build(),
        CompiledField.Builder("defaultComposeBarToInternalNote", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("defaultMembersForNotes", Entity.type.notNull().list().notNull()).selections(__defaultMembersForNotes).build(),
        CompiledField.Builder("defaultMembersForContacts", Entity.type.notNull().list().notNull()).selections(__defaultMembersForContacts).build(),
        CompiledField.Builder("myEntity", Entity.type.notNull()).selections(__myEntity).build(),
        CompiledField.Builder("darkModePreferenceMobileTablet", DarkModePreference.type.notNull()).build()
    )

    /**
     * id sits outside the ProviderOrganization fragment, so it is selected for any concrete
     * organization type.
     */
    private val __organization = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * organization may be null; errorMessage and success are both non-null.
     */
    private val __updateProviderPreferences = listOf<CompiledSelection>(
        CompiledField.Builder("organization", Organization.type).selections(__organization).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * __root is the only public list; its input argument is read from the operation variable input
     * when the mutation runs.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder("updateProviderPreferences", UpdateProviderPreferencesPayload.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(__updateProviderPreferences)
            .build()
    )
}
