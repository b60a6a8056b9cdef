/*
 * Describes the response shape of the updateScheduledMessage mutation. The root field passes the
 * input variable and selects a payload with a list of scheduled messages, an optional error code
 * and message, and a required success flag. Each list element is shaped by
 * ScheduledMessageSelections.__root through a fragment that applies when __typename is
 * ScheduledMessage.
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
import com.zalrelin.messenger.domain.apollo.type.ScheduledMessage
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduledMessagePayload

public object UpdateScheduledMessageMutationSelections {
  /**
   * Applied to each element of the scheduledMessages list, not to the list as a whole.
   */
  private val scheduledMessages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduledMessage",
      possibleTypes = listOf("ScheduledMessage")
    ).selections(ScheduledMessageSelections.__root).build(),
  )

  /**
   * scheduledMessages is built as notNull().list(): the list itself may be null, but no element in
   * it may be null. So [a, b], an empty list and null all fit, while [a, null] does not.
   */
  private val updateScheduledMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scheduledMessages",
      type = ScheduledMessage.type.notNull().list()
    ).selections(scheduledMessages).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = ScheduleMessageErrorCode.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateScheduledMessage",
      type = UpdateScheduledMessagePayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateScheduledMessage).build(),
  )
}
