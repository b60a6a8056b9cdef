/*
 * Describes the scheduleMessage mutation result for the Apollo normalized cache. The root field
 * takes the input variable, and the payload carries the error fields, the success flag and the
 * scheduled messages. Each scheduled message is filled from the ScheduledMessage fragment
 * selections. Inner lists are declared first, because object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ScheduledMessageSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessagePayload
import com.zalrelin.messenger.domain.apollo.type.ScheduledMessage

/**
 * Selections of the ScheduleMessageMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object ScheduleMessageMutationSelections {
  /**
   * Per scheduled message, only __typename and the fragment are selected. No id is selected here
   * outside the fragment, unlike the thread lists elsewhere.
   */
  private val __scheduledMessages: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ScheduledMessage", listOf("ScheduledMessage")).selections(ScheduledMessageSelections.__root).build()
  )

  /**
   * scheduledMessages is a nullable list of non-null items, and errorCode is typed by
   * ScheduleMessageErrorCode. Only success is non-null.
   */
  private val __scheduleMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", ScheduleMessageErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("scheduledMessages", ScheduledMessage.type.notNull().list())
      .selections(__scheduledMessages)
      .build()
  )

  /**
   * The payload is declared non-null, and input is resolved from the variable input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("scheduleMessage", ScheduleMessagePayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__scheduleMessage)
      .build()
  )
}
