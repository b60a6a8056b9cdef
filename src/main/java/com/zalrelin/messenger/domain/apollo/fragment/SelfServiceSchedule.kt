/*
 * Holds the parsed result of an Apollo GraphQL fragment describing one self-service schedule as a
 * tree of immutable Kotlin data classes. The top-level class implements Fragment.Data and nests
 * every sub-object type, so data flows one way from the response into these constructors. The
 * classes contain no logic and share no state.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedulePeriodLabelType
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType

/**
 * As a data class, equality and hashCode cover all eleven constructor fields, and the lists are
 * compared element by element.
 */
data class SelfServiceSchedule(
  val scheduleType: SelfServiceScheduleType,
  val id: String,
  val name: String,
  val allowEdit: Boolean,
  val members: List<Member>,
  val businessHours: List<BusinessHour>,
  val holidays: List<Holiday>?,
  val oneTimeExceptions: List<OneTimeException>?,
  val periodLabels: List<PeriodLabel>,
  val recurringExceptions: List<RecurringException>,
  val resourceAssociations: List<ResourceAssociation>
) : Fragment.Data {
  data class Member(
    val displayName: String,
    val id: String,
    val __typename: String
  )

  /**
   * Start and end are stored as separate hour and minute integers, and nothing here checks their
   * ranges or that the end comes after the start.
   */
  data class BusinessHour(
    val dayOfWeek: DayOfWeek,
    val endHour: Int,
    val endMinute: Int,
    val startHour: Int,
    val startMinute: Int
  )

  data class PeriodLabel(
    val id: String,
    val name: String,
    val isDefault: Boolean,
    val type: SelfServiceSchedulePeriodLabelType
  )

  /**
   * OneTimeException has the same fields as Holiday but is a distinct type, so instances of the
   * two are never equal to each other.
   */
  data class OneTimeException(
    val __typename: String,
    val customExceptionPeriod: CustomExceptionPeriod
  )

  data class RecurringException(
    val dayOfWeek: DayOfWeek,
    val endHour: Int,
    val endMinute: Int,
    val name: String,
    val startHour: Int,
    val startMinute: Int
  )

  data class Holiday(
    val __typename: String,
    val customExceptionPeriod: CustomExceptionPeriod
  )

  data class ResourceAssociation(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val allowEdit: Boolean,
    val resourceID: String,
    val scheduleID: String,
    val scheduleName: String,
    val resource: Resource?,
    val activePeriodAction: ActivePeriodAction?,
    val periodActions: List<PeriodAction>,
    val resourceAttribute: SchedulableResourceAttribute
  )

  /**
   * The nullable on-prefixed fields hold type-specific parts of the resource, and which of them
   * are set depends on __typename.
   */
  data class Resource(
    val __typename: String,
    val onContactInfo: OnContactInfo?,
    val onNormeMexGroup: OnNormeMexGroup?
  )

  data class OnContactInfo(
    val id: String,
    val label: String?,
    val displayValue: String,
    val value: String
  )

  data class OnNormeMexGroup(
    val id: String,
    val title: String
  )

  /**
   * Every part except updating is nullable, so any combination of them may be absent.
   */
  data class ActivePeriodAction(
    val actionEndTime: ActionEndTime?,
    val actionOverride: ActionOverride?,
    val activeAction: ActiveAction?,
    val nextTransitionAction: NextTransitionAction?,
    val updating: Boolean
  )

  data class ActionEndTime(
    val endDate: EndDate,
    val dayOfWeek: DayOfWeek,
    val endHour: Int,
    val endMinute: Int
  )

  /**
   * Day, month and year are plain integers with no calendar validation.
   */
  data class EndDate(
    val day: Int,
    val month: Int,
    val year: Int
  )

  /**
   * As with Resource, __typename indicates which nullable override variant is filled.
   */
  data class ActionOverride(
    val __typename: String,
    val onActivePeriodActionOverrideNormemex: OnActivePeriodActionOverrideNormemex?,
    val onActivePeriodActionOverridePhoneTree: OnActivePeriodActionOverridePhoneTree?
  )

  data class OnActivePeriodActionOverrideNormemex(
    val enabled: Boolean
  )

  data class OnActivePeriodActionOverridePhoneTree(
    val phoneTreeID: String
  )

  data class ActiveAction(
    val __typename: String,
    val periodLabelActionFragment: PeriodLabelActionFragment
  )

  data class NextTransitionAction(
    val __typename: String,
    val scheduleResourceAssociationNextTransitionActionFragment: ScheduleResourceAssociationNextTransitionActionFragment
  )

  /**
   * PeriodAction has the same shape as ActiveAction but is a separate type.
   */
  data class PeriodAction(
    val __typename: String,
    val periodLabelActionFragment: PeriodLabelActionFragment
  )
}
