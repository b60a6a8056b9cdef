/*
 * Describes, as Apollo compiled selections, when a schedule's next transition starts and which
 * action it triggers. The start is given both as a calendar date and as weekday, hour and minute.
 * The action is a polymorphic item resolved through three fragments that reuse the __root lists of
 * the matching period-action selections. Both helper lists sit above __root, because object
 * properties are initialized in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Date
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItem

object ScheduleResourceAssociationNextTransitionActionFragmentSelections {
  /**
   * The date is an object of three separate non-null integers, day, month and year, rather than
   * one combined value.
   */
  private val __startDate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "day",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "month",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Each fragment lists a single possible type, so at most one applies to a given action, picked
   * by its __typename. For example, "ScheduledActionItemPhoneTree" pulls in the phone-tree fields.
   * Any other concrete type yields only __typename.
   */
  private val __transitionAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduledActionItemTriggeredMessageGroup",
      possibleTypes = listOf("ScheduledActionItemTriggeredMessageGroup")
    ).selections(
      TriggeredMessagePeriodActionFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduledActionItemPhoneTree",
      possibleTypes = listOf("ScheduledActionItemPhoneTree")
    ).selections(
      PhoneTreePeriodActionFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduledActionItemSendAllCallsToVoicemail",
      possibleTypes = listOf("ScheduledActionItemSendAllCallsToVoicemail")
    ).selections(
      SendAllCallsToVoicemailPeriodActionFragmentSelections.__root
    ).build()
  )

  /**
   * The hour and minute are separate non-null integers next to the weekday. The trailing
   * __typename belongs to the association object itself, not to the nested action.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startDate",
      type = Date.type.notNull()
    ).selections(
      __startDate
    ).build(),
    CompiledField.Builder(
      name = "startDayOfWeek",
      type = DayOfWeek.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startHour",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startMinute",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "transitionAction",
      type = ScheduledActionItem.type.notNull()
    ).selections(
      __transitionAction
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
