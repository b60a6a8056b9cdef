/*
 * Describes the response shape of the updateSchedule mutation. The root field passes the input
 * variable and selects a payload with an optional schedule, an optional error code and message,
 * and a required success flag. The schedule's fields are pulled in from ScheduleSelections.__root
 * through a fragment guarded by __typename.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ScheduleSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Schedule
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduleErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateSchedulePayload

public object UpdateScheduleMutationSelections {
  /**
   * __typename lets the runtime confirm the object is a Schedule before applying the fragment's
   * fields. It is the only field selected outside the fragment.
   */
  private val schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Schedule",
      possibleTypes = listOf("Schedule")
    ).selections(ScheduleSelections.__root).build(),
  )

  /**
   * Every field here except success may be null.
   */
  private val updateSchedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "schedule",
      type = Schedule.type
    ).selections(schedule).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = UpdateScheduleErrorCode.type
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

  /**
   * input is read from the operation variables, so the same selection tree serves any update
   * request.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSchedule",
      type = UpdateSchedulePayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateSchedule).build(),
  )
}
