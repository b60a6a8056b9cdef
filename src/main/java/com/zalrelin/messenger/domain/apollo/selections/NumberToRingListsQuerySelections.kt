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
 * Selection tree for the current user's ring lists, nested as me, account, organizations,
 * ralriRoLists.
 */
public object NumberToRingListsQuerySelections {
  /**
   * Each list entry carries __typename and id beside the RalriRoList fragment, so every
   * entry has an identity even when only the fragment fields are used.
   */
  private val ralriRoLists: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("RalriRoList",
          listOf("RalriRoList"))
          .selections(RalriRoListSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * The list and its items are both non-null, so an organization of this type always yields a
   * list, possibly empty.
   */
  private val onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("ralriRoLists", RalriRoList.type.notNull().list().notNull()
    ).selections(ralriRoLists)
        .build()
  )

  /**
   * ralriRoLists is read only when the organization's __typename is ProviderOrganization;
   * for other types the entry has just __typename and id.
   */
  private val organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization",
          listOf("ProviderOrganization"))
          .selections(onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * organizations is nullable as a whole but its items are not, so a null list and an empty list
   * both mean no rings to show.
   */
  private val onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", AccountType.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list()).selections(organizations)
        .build()
  )

  /**
   * The account selects nothing unless its __typename is ProviderAccount; any other account type
   * yields no type, id or organizations.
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

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).selections(me).build()
  )
}
