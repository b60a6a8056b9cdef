/*
 * Describes the response of the resolvePage mutation. The single input variable carries the
 * arguments, and the payload returns a required success flag plus an optional error code and
 * message.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.type.CreatePaymentRequestErrorCode
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ResolvePagePayload

public object ResolvePageMutationSelections {
  /**
   * errorCode is typed with CreatePaymentRequestErrorCode, the same type used by
   * resolvePagesForThreads, so the two payloads share one set of code values. errorCode and
   * errorMessage may be null; success may not.
   */
  private val __resolvePage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = CreatePaymentRequestErrorCode.type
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
      name = "resolvePage",
      type = CompiledNotNullType(ResolvePagePayload.type)
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(__resolvePage)
      .build()
  )
}
