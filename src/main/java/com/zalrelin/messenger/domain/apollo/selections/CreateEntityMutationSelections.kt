/*
 * Describes the createEntity mutation's selection tree as Apollo runtime objects. The root field
 * passes the input variable, and the payload selection reads the error fields, the success flag
 * and the created entity, whose fields come from the shared EntityDetailSelections fragment. The
 * three lists are declared innermost first, because object properties initialize top to bottom and
 * each list is embedded by the one declared after it. The runtime walks __root when it reads or
 * caches the response.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.type.CreateEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateEntityPayload
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CreateEntityMutationSelections {
  /**
   * __typename lets the fragment's type condition be checked: a __typename of "Entity" matches the
   * fragment's possible types, so its fields apply, and any other value skips them.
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

  private val __createEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", CreateEntityErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("entity", Entity.type).selections(__entity).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createEntity", CreateEntityPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createEntity).build()
  )
}
