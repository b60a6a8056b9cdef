/*
 * Describes the response of the applySelfServiceScheduleToResource mutation, which is sent with
 * one "input" variable. __root passes the payload to __applySelfServiceScheduleToResource, which
 * reads a success flag and an optional error message. Neither list contains a type condition or a
 * __typename selection.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.ApplySelfServiceScheduleToResourcePayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object ApplySelfServiceScheduleToResourceMutationSelections {
  /**
   * success is non-null, while errorMessage may be null. A failed call can report success false
   * with or without a message.
   */
  private val __applySelfServiceScheduleToResource: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "errorMessage",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "success",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * The mutation's whole argument is passed through the "input" variable, which must be supplied
   * when the operation runs.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "applySelfServiceScheduleToResource",
          type = ApplySelfServiceScheduleToResourcePayload.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("input", CompiledVariable("input")).build())
      ).selections(
          selections = __applySelfServiceScheduleToResource
      ).build()
  )
}
