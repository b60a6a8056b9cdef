/*
 * Describes what the LeaveThread mutation reads back from leaveThread, called with the input
 * variable: a required success flag plus a nullable LeaveThreadErrorCode and error message, with
 * no nested objects.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadPayload

/**
 * Selections of the LeaveThreadMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object LeaveThreadMutationSelections {
  /**
   * Only success is non-null; errorCode and errorMessage may be null in any result, whatever its
   * success value.
   */
  private val __leaveThread: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", LeaveThreadErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The payload field is marked notNull, unlike its two error fields, and its input argument takes
   * its value from the input variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("leaveThread", LeaveThreadPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__leaveThread)
      .build()
  )
}
