/*
 * Holds one parsed schedule fragment: a start point given as a calendar date, weekday, hour and
 * minute, the action attached to it, and the GraphQL __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek

data class ScheduleResourceAssociationNextTransitionActionFragment(
    val startDate: StartDate,
    val startDayOfWeek: DayOfWeek,
    val startHour: Int,
    val startMinute: Int,
    val transitionAction: TransitionAction,
    val __typename: String
) : Fragment.Data {
  data class StartDate(
    val day: Int,
    val month: Int,
    val year: Int
  )

  /**
   * The three fragment fields are nullable; the response adapter fills the one whose type matches
   * __typename and leaves the others null.
   */
  data class TransitionAction(
    val __typename: String,
    val triggeredMessagePeriodActionFragment: TriggeredMessagePeriodActionFragment?,
    val phoneTreePeriodActionFragment: PhoneTreePeriodActionFragment?,
    val sendAllCallsToVoicemailPeriodActionFragment: SendAllCallsToVoicemailPeriodActionFragment?
  )
}
