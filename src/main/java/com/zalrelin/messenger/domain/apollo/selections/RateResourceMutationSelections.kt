/*
 * Describes the response shape of the rateResource mutation. The whole input travels as the single
 * input variable, and the payload returns a required success flag plus an optional error code and
 * message.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.RateResourceErrorCode
import com.zalrelin.messenger.domain.apollo.type.RateResourcePayload

public object RateResourceMutationSelections {
  /**
   * errorCode and errorMessage are nullable, so a payload can arrive without either one. success
   * is the only field the types here guarantee. errorCode uses the RateResourceErrorCode type
   * rather than a plain string.
   */
  private val __rateResource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = RateResourceErrorCode.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build()
  )

  /**
   * The arguments are not spelled out field by field. The input variable carries them as one
   * object, so this list only names the variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rateResource",
      type = CompiledNotNullType(RateResourcePayload.type)
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(__rateResource)
      .build()
  )
}
