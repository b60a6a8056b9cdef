/*
 * Describes the fields read by the plain entities query: one organization chosen by an id
 * variable, its entities, and for each entity the fields of the shared PlainEntityWithMembers
 * fragment. Lists are declared innermost first because the object initializes its properties in
 * order. __root is the only public entry point.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PlainEntityWithMembersSelections
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization

public object PlainEntitiesWithMembersQuerySelections {
  /**
   * id is selected directly beside the Entity fragment, so each entity's id is read even where the
   * fragment might not select it. __typename lets the fragment's type condition be checked.
   */
  private val __entities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Entity")
    ).selections(
      PlainEntityWithMembersSelections.__root
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * entities is typed notNull().list(), so the list itself may be null while each present entry is
   * non-null.
   */
  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "entities",
      type = Entity.type.notNull().list()
    ).selections(
      __entities
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The argument id is bound to the operation variable of the same name, so the query's variables
   * must supply id.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "organization",
      type = Organization.type.notNull()
    ).arguments(
      listOf(
      CompiledArgument.Builder("id", CompiledVariable("id")).build(),
      )
    ).selections(
      __organization
    ).build()
  )
}
