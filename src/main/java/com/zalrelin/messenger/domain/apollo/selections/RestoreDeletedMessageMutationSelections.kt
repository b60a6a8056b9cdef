/*
 * Gives the field tree of the restoreDeletedMessage mutation result for the Apollo normalized
 * cache. The root field takes the input variable and nests the payload. The payload nests the
 * message update, whose fields all come from the MessageUpdate fragment selections. Each inner
 * list sits above the list that uses it, because object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.MessageUpdateSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.MessageUpdate
import com.zalrelin.messenger.domain.apollo.type.RestoreDeletedMessagePayload

/**
 * Selections of the RestoreDeletedMessageMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object RestoreDeletedMessageMutationSelections {
  /**
   * __typename is selected so the MessageUpdate type condition can be tested before the fragment's
   * fields are applied.
   */
  private val __messageUpdate: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("MessageUpdate", listOf("MessageUpdate")).selections(MessageUpdateSelections.__root).build()
  )

  /**
   * messageUpdate and errorMessage may be null, and only success is non-null. This payload has no
   * errorCode field, unlike several other mutations here.
   */
  private val __restoreDeletedMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder("messageUpdate", MessageUpdate.type)
      .selections(__messageUpdate)
      .build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The payload is declared non-null, and its single argument input is bound to the operation
   * variable input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("restoreDeletedMessage", RestoreDeletedMessagePayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__restoreDeletedMessage)
      .build()
  )
}
