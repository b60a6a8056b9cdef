/*
 * Describes the createSavedThreadQuery mutation's selection tree for the Apollo runtime. Unlike
 * the sibling mutations, it names the saved query's fields inline (id, title and __typename)
 * instead of going through a fragment. It lists savedThreadQuery before the error fields and
 * success. The root field takes its input argument from the operation variable input.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQuery

object CreateSavedThreadQueryMutationSelections {
  /**
   * All three fields are notNull, so a returned saved query must carry an id and a title. The
   * enclosing savedThreadQuery field is nullable and may be null as a whole.
   */
  private val __savedThreadQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  private val __createSavedThreadQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("savedThreadQuery", SavedThreadQuery.type).selections(__savedThreadQuery).build(),
    CompiledField.Builder("errorCode", CreateSavedThreadQueryErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createSavedThreadQuery",
        CreateSavedThreadQueryPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createSavedThreadQuery).build()
  )
}
