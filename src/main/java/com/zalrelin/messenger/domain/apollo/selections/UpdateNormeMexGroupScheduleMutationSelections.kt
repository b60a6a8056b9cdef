/*
 * Describes the response of a mutation that updates a group schedule. It returns the schedule,
 * with fields from the shared ScheduleSelections fragment, plus an error code, an error message
 * and a success flag. Data flows from __root to updateNormeMexGroupSchedule to schedule, with
 * __schedule declared first so it is ready when the payload list is built.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.fragment.selections.ScheduleSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Schedule
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupSchedulePayload

object UpdateNormeMexGroupScheduleMutationSelections {
    /**
     * The Schedule fragment is entered only when __typename is Schedule and takes its fields from
     * ScheduleSelections.__root, so edits there also reshape this mutation's schedule.
     */
    private val __schedule: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Schedule",
            possibleTypes = listOf("Schedule")
        ).selections(ScheduleSelections.__root).build()
    )

    /**
     * schedule is listed before the status fields, and it is nullable like errorCode and
     * errorMessage; only success is guaranteed, so a failed update can return no schedule.
     */
    private val __updateNormeMexGroupSchedule: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "schedule",
            type = Schedule.type
        ).selections(__schedule).build(),
        CompiledField.Builder(
            name = "errorCode",
            type = UpdateNormeMexGroupScheduleErrorCode.type
        ).build(),
        CompiledField.Builder(
            name = "errorMessage",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "success",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build()
    )

    /**
     * The payload is non-null, and the one argument is resolved from the operation variable named
     * input at execution.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "updateNormeMexGroupSchedule",
            type = CompiledNotNullType(ofType = UpdateNormeMexGroupSchedulePayload.type)
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
            ).build()
        )).selections(__updateNormeMexGroupSchedule).build()
    )
}
