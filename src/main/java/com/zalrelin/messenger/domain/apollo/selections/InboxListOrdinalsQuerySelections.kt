/*
 * Describes a query whose root me field is aliased inboxListOrdinals. For a ProviderAccount, it
 * reads each ProviderOrganization's saved thread queries with their id and ordinal. __typename is
 * read at the account and organization levels so the ProviderAccount and ProviderOrganization
 * conditions can be checked. The ids at those levels are read whatever the type. __root is the
 * only public list, and every private list is declared above the list that uses it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQuery

object InboxListOrdinalsQuerySelections {
    /**
     * Each saved thread query yields a non-null id, a non-null Int ordinal and its __typename.
     */
    private val __savedThreadQueries: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build(), 
        CompiledField.Builder("ordinal", GraphQLInt.type.notNull())
        .build(), 
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build()
    )

    /**
     * savedThreadQueries is [SavedThreadQuery!]: the list may be null, but no entry in it may.
     */
    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("savedThreadQueries", SavedThreadQuery.type.notNull().list())
        .selections(__savedThreadQueries)
        .build()
    )

    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build(), 
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization"))
        .selections(__onProviderOrganization)
        .build()
    )

    /**
     * organizations has the same shape, [ProviderOrganization!], and each element goes through
     * __organizations.
     */
    private val __onProviderAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list())
        .selections(__organizations)
        .build()
    )

    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build(), 
        CompiledFragment.Builder("ProviderAccount", listOf("ProviderAccount"))
        .selections(__onProviderAccount)
        .build()
    )

    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", Account.type.notNull())
        .selections(__account)
        .build()
    )

    /**
     * Because of the alias, this data sits under the response key inboxListOrdinals rather than
     * me, so code reading the result must look it up under that key.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("me", Me.type.notNull())
        .alias("inboxListOrdinals")
        .selections(__me)
        .build()
    )
}
