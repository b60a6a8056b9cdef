/*
 * Selects a list's settings, its entries and the resources that use it. Entries expand through
 * RalriRoEntrySelections.__root, which picks a field set per entry kind, and usage records are a
 * flat name and resourceID pair. The private lists stay above __root because object properties
 * initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntry
import com.zalrelin.messenger.domain.apollo.type.RalriRoListUsage

/**
 * Selection tree for the RalriRoList fragment, including its entries and the resources that
 * use the list.
 */
object RalriRoListSelections {
    /**
     * The possible types list both "RalriRoEntrySoftphone" and
     * "RalriRoEntrySoftPhone", differing only in case, so either __typename spelling makes
     * the shared entry fragment apply.
     */
    private val __entries: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "RalriRoEntry",
            listOf(
                "RalriRoEntryEntity",
                "RalriRoEntryPhoneNumber",
                "RalriRoEntrySoftphone",
                "RalriRoEntrySoftPhone"
            )
        ).selections(
            RalriRoEntrySelections.__root
        ).build()
    )

    /**
     * Each usage record identifies a resource by its non-null name and resourceID.
     */
    private val __usage: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("resourceID", GraphQLID.type.notNull()).build()
    )

    /**
     * entries must be a list with no null elements, though it may be empty. usage may be null as a
     * whole while each of its elements is non-null, so a list with no users can come back as null
     * or as an empty list.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("allowTeammateEntries", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(
            "entries",
            RalriRoEntry.type.notNull().list().notNull()
        ).selections(__entries).build(),
        CompiledField.Builder(
            "usage",
            RalriRoListUsage.type.notNull().list()
        ).selections(__usage).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
}
