/*
 * Describes the createUserGroup mutation's selection tree for the Apollo runtime: a root field
 * that takes the input variable and whose payload returns an entity. That entity is read through
 * the same EntityDetailSelections fragment that createEntity uses. No errorCode is selected, so
 * besides the entity only success and errorMessage are read.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupPayload
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CreateUserGroupMutationSelections {
  /**
   * Declared first so that it is initialized before __createUserGroup embeds it.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Entity",
      listOf("Entity")
    ).selections(
      EntityDetailSelections.__root
    ).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Only success is notNull, so errorMessage and entity may come back null, and __entity is
   * applied only when entity is present.
   */
  private val __createUserGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("entity", Entity.type).selections(__entity).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createUserGroup", CreateUserGroupPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createUserGroup).build()
  )
}
