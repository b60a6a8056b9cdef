/*
 * Describes the fields requested to load the contact lists reachable from the signed-in user. The
 * path runs from me through account, then through its organizations when the account is a
 * ProviderAccount, then through each organization's entity down to the contactLists connection.
 * Unlike the other queries here, this tree takes no variables and uses no shared fragment
 * selections, so every field is listed inline. Nested levels are declared before the lists that
 * reference them, since object properties initialize top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.ContactList
import com.zalrelin.messenger.domain.apollo.type.ContactListList
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityListFilter
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

public object ContactFiltersQuerySelections {
  /**
   * spqlQueryFilter may be null, while every other scalar below contactLists is declared non-null.
   */
  private val __filter: List<CompiledSelection> = listOf(
    CompiledField.Builder("spqlQueryFilter", GraphQLString.type).build(),
  )

  private val __contactLists1: List<CompiledSelection> = listOf(
    CompiledField.Builder("filter", EntityListFilter.type.notNull()).selections(__filter).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("ordinal", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("allowEdit", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  )

  private val __contactLists: List<CompiledSelection> = listOf(
    CompiledField.Builder("contactLists", ContactList.type.notNull().list().notNull()).selections(__contactLists1).build(),
    CompiledField.Builder("paginationToken", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("totalAvailable", GraphQLInt.type.notNull()).build(),
  )

  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("contactLists", ContactListList.type.notNull()).selections(__contactLists).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  )

  /**
   * entity is nullable here, so an organization may come back with a null entity and no
   * contactLists beneath it.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("entity", Entity.type).selections(__entity).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
  )

  /**
   * organizations is typed [ProviderOrganization!]: items are non-null but the list itself may be
   * null. It is only read when the account's __typename matches ProviderAccount.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list()).selections(__organizations).build(),
  )

  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledFragment.Builder("ProviderAccount", listOf("ProviderAccount")).selections(__onProviderAccount).build(),
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(__account).build()
  )

  /**
   * The me field is aliased contactFilters, so the response carries it under that key while the
   * server still resolves me.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).alias("contactFilters").selections(__me).build()
  )
}
