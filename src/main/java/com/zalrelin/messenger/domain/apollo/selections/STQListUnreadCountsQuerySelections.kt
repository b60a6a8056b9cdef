/*
 * Selects, for the current user, the unread count of every saved thread query in every
 * organization of their account, along the path me, account, organizations, savedThreadQueries.
 * There are no arguments or fragments, and every field and list at each level is declared
 * non-null. Each level's list is declared before the level above it, because object properties
 * initialize top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQuery

object STQListUnreadCountsQuerySelections {
    /**
     * Leaf level, which reads an id and a non-null integer unread count per saved thread query.
     */
    private val __savedThreadQueries: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("unread", GraphQLInt.type.notNull()).build()
    )

    /**
     * Organizations select __typename and id along with their non-null list of non-null saved
     * thread queries.
     */
    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("savedThreadQueries", SavedThreadQuery.type.notNull().list().notNull())
            .selections(__savedThreadQueries).build()
    )

    /**
     * Each account selects __typename and id along with a non-null list of non-null organizations.
     */
    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("organizations", Organization.type.notNull().list().notNull())
            .selections(__organizations).build()
    )

    /**
     * me selects only account, with no __typename or id at this level.
     */
    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", Account.type.notNull()).selections(__account).build()
    )

    /**
     * Root field me takes no argument, so the result always concerns the caller of the query.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("me", Me.type.notNull()).selections(__me).build()
    )
}
