/*
 * Describes the result of a query with no arguments or variables that walks from me to account to
 * organizations to reach each provider organization's subscriptionCancellationReasons. Levels that
 * may hold several concrete types select __typename and a fragment, so the reasons are read only
 * when the account is a ProviderAccount and the organization is a ProviderOrganization. Lists are
 * declared innermost first because __root reads them when the object initializes.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

object SubscriptionCancellationReasonsQuerySelections {
    /**
     * subscriptionCancellationReasons is [String!]!, a non-null list of non-null strings that may
     * be empty. The id is also selected outside the fragment, in __organizations.
     */
    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("subscriptionCancellationReasons", GraphQLString.type.notNull().list().notNull()).build()
    )

    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * organizations is [ProviderOrganization!] with no outer notNull, so the whole list may be
     * null while its elements may not.
     */
    private val __onProviderAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list()).selections(__organizations).build()
    )

    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ProviderAccount", listOf("ProviderAccount")).selections(__onProviderAccount).build()
    )

    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", Account.type.notNull()).selections(__account).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("me", Me.type.notNull()).selections(__me).build()
    )
}
