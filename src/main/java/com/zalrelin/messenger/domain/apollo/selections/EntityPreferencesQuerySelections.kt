/*
 * Describes a query that walks from the current account to its organizations. For provider
 * organizations only, it continues to an entity and its preferences, which are read through the
 * EntityPreferences fragment. Each private list is the sub-selection of one link in the chain me,
 * account, organizations, entity, preferences. Each list must be declared before the list that
 * uses it, since object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityPreferencesSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityPreferences
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.Organization

object EntityPreferencesQuerySelections {
  private val __preferences: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EntityPreferences", listOf("EntityPreferences")).selections(EntityPreferencesSelections.__root).build()
  )

  /**
   * preferences has no notNull() and may be null. id and __typename are selected for every entity
   * returned.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("preferences", EntityPreferences.type).selections(__preferences).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * entity is nullable, so a provider organization may come back with no entity.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("entity", Entity.type).selections(__entity).build()
  )

  /**
   * Non-provider organizations match no fragment here and yield only __typename and id.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * organizations may be a null list, but its entries are non-null.
   */
  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder("organizations", Organization.type.notNull().list()).selections(__organizations).build()
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(__account).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).selections(__me).build()
  )
}
