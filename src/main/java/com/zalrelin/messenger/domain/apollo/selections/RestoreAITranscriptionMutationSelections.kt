/*
 * Describes the response of the restoreAITranscription mutation. The single input variable carries
 * the arguments, and the payload returns a required success flag and an optional error message.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.RestoreAITranscriptionPayload

public object RestoreAITranscriptionMutationSelections {
  /**
   * No errorCode is selected, so callers can tell failures apart only by success and the nullable
   * errorMessage.
   */
  private val __restoreAITranscription: List<CompiledSelection> = listOf(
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
   * The mutation takes one argument, input, bound to the operation's input variable of the same
   * name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "restoreAITranscription",
      type = CompiledNotNullType(RestoreAITranscriptionPayload.type)
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(__restoreAITranscription)
      .build()
  )
}
