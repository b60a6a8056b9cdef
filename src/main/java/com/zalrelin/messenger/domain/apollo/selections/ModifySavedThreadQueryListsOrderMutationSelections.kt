/*
 * Describes, as Apollo compiled selections, the response shape of the mutation that reorders saved
 * thread query lists. The root field takes the operation's input variable and returns a non-null
 * payload, and the fields read from that payload come from the private list declared above __root.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderPayload

public object ModifySavedThreadQueryListsOrderMutationSelections {
  /**
   * Only success is wrapped in notNull, so errorCode and errorMessage may be null in a valid
   * response.
   */
  private val modifySavedThreadQueryListsOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", ModifySavedThreadQueryListsOrderErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The input argument is bound to the operation variable named input rather than to a literal, so
   * its value comes from the variables supplied when the mutation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("modifySavedThreadQueryListsOrder",
      ModifySavedThreadQueryListsOrderPayload.type.notNull()
    ).arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )
      ).selections(modifySavedThreadQueryListsOrder)
      .build()
  )
}
