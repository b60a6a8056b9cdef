/*
 * Describes the response of the removeTeammate mutation. The single input variable carries all
 * arguments, and the payload returns a required success flag with an optional error code and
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
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammatePayload

public object RemoveTeammateMutationSelections {
  /**
   * Unlike the rateResource and resolvePage payloads, errorCode here is typed as a plain String
   * rather than an error-code type. Both errorCode and errorMessage may be null, while success is
   * required.
   */
  private val __removeTeammate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLString.type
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
   * The mutation takes one argument, input, bound to the operation's input variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeTeammate",
      type = CompiledNotNullType(RemoveTeammatePayload.type)
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(__removeTeammate)
      .build()
  )
}
