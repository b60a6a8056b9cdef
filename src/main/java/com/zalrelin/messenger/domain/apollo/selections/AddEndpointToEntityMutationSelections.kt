/*
 * Describes what the addEndpointToEntity mutation reads back after it is sent with a single
 * "input" variable. __root wraps __addEndpointToEntity, which reads a success flag, optional error
 * details and an optional entity. __entity in turn spreads EntityDetailSelections under an
 * "Entity" type condition. The nesting mirrors the JSON returned by the server, and inner lists
 * are declared before the outer lists that use them.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityPayload
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object AddEndpointToEntityMutationSelections {
  /**
   * id is selected outside the fragment, so the returned entity always carries its identifier.
   * Apollo's normalized cache can use that identifier to update the stored entity.
   */
  private val __entity: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Entity",
          possibleTypes = listOf(
              "Entity"
          )
      ).selections(
          selections = EntityDetailSelections.__root
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * Only success is non-null. A failed call can come back with success false, an error message or
   * code, and a null entity.
   */
  private val __addEndpointToEntity: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "errorMessage",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "errorCode",
          type = AddEndpointToEntityErrorCode.type
      ).build(),
      CompiledField.Builder(
          name = "success",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "entity",
          type = Entity.type
      ).selections(
          selections = __entity
      ).build()
  )

  /**
   * The whole mutation argument is passed through the one "input" variable, so callers must supply
   * it when the operation runs.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "addEndpointToEntity",
          type = AddEndpointToEntityPayload.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("input", CompiledVariable("input")).build())
      ).selections(
          selections = __addEndpointToEntity
      ).build()
  )
}
