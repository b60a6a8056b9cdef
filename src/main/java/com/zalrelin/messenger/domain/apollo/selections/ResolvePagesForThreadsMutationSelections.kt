/*
 * Describes the response of the resolvePagesForThreads mutation. All arguments travel in one input
 * variable, and the payload returns a required success flag with an optional error code and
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
import com.zalrelin.messenger.domain.apollo.type.ResolvePagesForThreadsPayload

public object ResolvePagesForThreadsMutationSelections {
  /**
   * Same three fields and types as ResolvePageMutationSelections' payload, including errorCode
   * typed as CreatePaymentRequestErrorCode. A change to that type affects both selections.
   * errorCode and errorMessage may be null.
   */
  private val __resolvePagesForThreads: List<CompiledSelection> = listOf(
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
   * The mutation takes one argument, input, bound to the operation's input variable; the list of
   * threads is not given as a separate argument.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resolvePagesForThreads",
      type = CompiledNotNullType(ResolvePagesForThreadsPayload.type)
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(__resolvePagesForThreads)
      .build()
  )
}
