/*
 * Describes the result of the organization(id:) query: a provider organization's ralriRoLists with
 * their entries, and its entities. At each level, what is read depends on __typename. The
 * ProviderOrganization fragment gates both lists, and each entry is read by whichever of two entry
 * fragments matches its type. The private lists are declared from the leaves up, because __root
 * and each parent list read their children when the object initializes, and a forward reference
 * would still be null then.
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
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntry
import com.zalrelin.messenger.domain.apollo.type.RalriRoList
import com.zalrelin.messenger.domain.apollo.type.Organization

object TeamQuerySelections {
    /**
     * Fields of a phone-number entry; label is the only nullable one, and the other three are
     * non-null.
     */
    private val __onRalriRoEntryPhoneNumber: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type).build(),
        CompiledField.Builder("number", GraphQLString.type.notNull()).build()
    )

    /**
     * The entity inside an entity entry is read through the Entity fragment with
     * EntityDetailSelections, plus id outside the fragment. This list has the same contents as
     * __entities but is kept separate, so editing one does not change the other.
     */
    private val __entity: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    private val __onRalriRoEntryEntity: List<CompiledSelection> = listOf(
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("entity", Entity.type.notNull()).selections(__entity).build()
    )

    /**
     * An entry matching RalriRoEntryPhoneNumber gets the phone fields, and one matching
     * RalriRoEntryEntity gets enabled and entity. Any other type name is read with __typename
     * alone.
     */
    private val __entries: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("RalriRoEntryPhoneNumber", listOf("RalriRoEntryPhoneNumber")).selections(__onRalriRoEntryPhoneNumber).build(),
        CompiledFragment.Builder("RalriRoEntryEntity", listOf("RalriRoEntryEntity")).selections(__onRalriRoEntryEntity).build()
    )

    /**
     * __typename is selected here after the other fields rather than first. entries is
     * [RalriRoEntry!]!, so it may be empty but holds no null elements.
     */
    private val __ralriRoLists: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("allowTeammateEntries", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("entries", RalriRoEntry.type.notNull().list().notNull()).selections(__entries).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )

    private val __entities: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("ralriRoLists", RalriRoList.type.notNull().list().notNull()).selections(__ralriRoLists).build(),
        CompiledField.Builder("entities", Entity.type.notNull().list().notNull()).selections(__entities).build()
    )

    private val __organization: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * The id argument is bound to the operation variable named id, and the field is typed as a
     * non-null Organization.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("organization", Organization.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("id", CompiledVariable("id")).build()
            ))
            .selections(__organization)
            .build()
    )
}
