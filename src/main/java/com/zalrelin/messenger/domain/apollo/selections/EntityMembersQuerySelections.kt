/*
 * Describes a query that loads one entity by the id variable, with its name, its edit permission
 * and its members. Each member is read through the entity detail fragment.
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

object EntityMembersQuerySelections {
  /**
   * Each member carries __typename, for matching against the fragment's single possible type,
   * Entity, and its id outside the fragment.
   */
  private val __members: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * All five fields are non-null. members is a non-null list of non-null entities, so an entity
   * with no members comes back as an empty list.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("allowEdit", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("members", Entity.type.notNull().list().notNull()).selections(__members).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * entity is declared non-null, and its id argument is filled from the id variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("entity", Entity.type.notNull()).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).selections(__entity).build()
  )
}
