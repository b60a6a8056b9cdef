/*
 * Describes a query that walks from me to its account and on to the account's organizations to
 * collect auto-responder groups and entities. Those fields are selected only when the account is a
 * ProviderAccount and the organization is a ProviderOrganization. For other concrete types, only
 * __typename comes back, plus id on organizations. The contents of groups and entities are handed
 * to the NormeMexGroup and PlainEntity fragment selections.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.NormeMexGroupSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.PlainEntitySelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

/**
 * Follows the same me, account, organization path as NormeMexDataQuery, but selects groups
 * and entities in place of MIME types and schedules.
 */
public object AutoRespondersQuerySelections {
  /**
   * __typename lets the NormeMexGroup fragment be matched for each group in the list.
   */
  private val __normeMexGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NormeMexGroup", listOf("NormeMexGroup")).selections(NormeMexGroupSelections.__root).build()
  )

  /**
   * Each entity carries __typename for the Entity fragment, the fields that PlainEntitySelections
   * brings, and its own non-null id.
   */
  private val __entities: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(PlainEntitySelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * normeMexGroups is a nullable list, while entities is always a non-null list.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("normeMexGroups", NormeMexGroup.type.notNull().list()).selections(__normeMexGroups).build(),
    CompiledField.Builder("entities", Entity.type.notNull().list().notNull()).selections(__entities).build()
  )

  /**
   * id and __typename are selected for every organization whatever its concrete type, while
   * normeMexGroups and entities appear only for a ProviderOrganization.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * type and id are required. organizations is a nullable list of non-null entries, so a provider
   * account may return no list at all.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", AccountType.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list()).selections(__organizations).build()
  )

  /**
   * account is non-null but has no fields of its own here. If its __typename is not
   * ProviderAccount, the result holds only the type name.
   */
  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderAccount", listOf("ProviderAccount")).selections(__onProviderAccount).build()
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(__account).build()
  )

  /**
   * The query takes no variables, and its root is the single non-null me field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).selections(__me).build()
  )
}
