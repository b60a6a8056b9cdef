/*
 * Builds the compiled selection tree from me down to personal ring lists. Each nested level is
 * declared before the level that embeds it, so every list is initialized when referenced. Two
 * runtime-type checks gate the path: the account must be a ProviderAccount and each organization a
 * ProviderOrganization. Otherwise the result stops at __typename, plus id for organizations.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.RalriRoListSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.RalriRoList
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

/**
 * Selection tree for the user's personal ring lists, shaped like the ralriRoLists query but
 * reading personalRalriRoLists.
 */
public object PersonalRalriRoListsQuerySelections {
  /**
   * Each entry has __typename and id plus the shared RalriRoList fragment fields.
   */
  private val personalRalriRoLists: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("RalriRoList",
          listOf("RalriRoList"))
          .selections(RalriRoListSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * personalRalriRoLists is a non-null list of non-null entries, so an organization with no
   * personal lists can only come back with an empty list, never null.
   */
  private val onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("personalRalriRoLists",
      RalriRoList.type.notNull().list().notNull()
    ).selections(personalRalriRoLists)
        .build()
  )

  /**
   * __typename is required here because it decides whether the ProviderOrganization fragment, and
   * with it personalRalriRoLists, is read for each organization.
   */
  private val organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization",
          listOf("ProviderOrganization"))
          .selections(onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * The organizations list itself is nullable while its entries are not, unlike the required
   * personalRalriRoLists one level down.
   */
  private val onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", AccountType.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list()).selections(organizations)
        .build()
  )

  /**
   * No id is selected at this level. When the account is not a ProviderAccount, its entry holds
   * only __typename.
   */
  private val account: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderAccount",
          listOf("ProviderAccount"))
          .selections(onProviderAccount).build()
  )

  private val me: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(account).build()
  )

  /**
   * No arguments or variables appear anywhere in this tree, so the result depends on me alone.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).selections(me).build()
  )
}
