/*
 * Describes the field tree of the query that fetches schedule-resource associations for a chosen
 * set of resources. The path runs through me, account, the ProviderAccount fragment, organizations
 * and the ProviderOrganization fragment. At the organization level,
 * selfServiceSchedulesResourceAssociationsForResources takes the resourceAttribute and resourceIDs
 * variables. Each association it returns carries ids, names, flags, its resource, its active
 * period action and its list of period actions. Polymorphic values are resolved by selecting
 * __typename beside type-conditioned fragments, and the period-action shapes come from the shared
 * PeriodLabelActionFragmentSelections and
 * ScheduleResourceAssociationNextTransitionActionFragmentSelections trees. Leaves are declared
 * first and __root last, since object properties initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PeriodLabelActionFragmentSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ScheduleResourceAssociationNextTransitionActionFragmentSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.ActivePeriodAction
import com.zalrelin.messenger.domain.apollo.type.ActivePeriodActionEndTime
import com.zalrelin.messenger.domain.apollo.type.ActivePeriodActionOverride
import com.zalrelin.messenger.domain.apollo.type.Date
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.PeriodLabelAction
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.SchedulableResource
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute
import com.zalrelin.messenger.domain.apollo.type.ScheduleResourceAssociation
import com.zalrelin.messenger.domain.apollo.type.ScheduleResourceAssociationNextTransitionAction

object SelfServiceSchedulesResourceAssociationsForResourcesQuerySelections {
  /**
   * These fields are selected when the resource's __typename is ContactInfo. label is the only
   * field in this list declared nullable; id, displayValue and value are non-null.
   */
  private val __onContactInfo : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Fields read when the scheduled resource is an NormeMexGroup.
   */
  private val __onNormeMexGroup : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each fragment lists a single possible type and the two differ, so a resource matches at most
   * one of them. A resource that is neither ContactInfo nor NormeMexGroup gets only __typename.
   */
  private val __resource : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContactInfo",
      possibleTypes = listOf("ContactInfo")
    ).selections(__onContactInfo).build(),
    CompiledFragment.Builder(
      typeCondition = "NormeMexGroup",
      possibleTypes = listOf("NormeMexGroup")
    ).selections(__onNormeMexGroup).build()
  )

  /**
   * The end date is read as three separate non-null integers, day, month and year, rather than as
   * one scalar.
   */
  private val __endDate : List<CompiledSelection> = listOf(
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
   * Combines that date with a dayOfWeek and an endHour and endMinute pair. All four are non-null
   * inside this object, though actionEndTime itself is nullable in __activePeriodAction.
   */
  private val __actionEndTime : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endDate",
      type = Date.type.notNull()
    ).selections(__endDate).build(),
    CompiledField.Builder(
      name = "dayOfWeek",
      type = DayOfWeek.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endHour",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endMinute",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Selected only when the override's __typename is ActivePeriodActionOverrideNormemex, and then
   * enabled must be present.
   */
  private val __onActivePeriodActionOverrideNormemex : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Selected only for ActivePeriodActionOverridePhoneTree, which must then carry a non-null
   * phoneTreeID.
   */
  private val __onActivePeriodActionOverridePhoneTree : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneTreeID",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The override is a union or interface; __typename tells the normemex variant from the
   * phone-tree variant.
   */
  private val __actionOverride : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActivePeriodActionOverrideNormemex",
      possibleTypes = listOf("ActivePeriodActionOverrideNormemex")
    ).selections(__onActivePeriodActionOverrideNormemex).build(),
    CompiledFragment.Builder(
      typeCondition = "ActivePeriodActionOverridePhoneTree",
      possibleTypes = listOf("ActivePeriodActionOverridePhoneTree")
    ).selections(__onActivePeriodActionOverridePhoneTree).build()
  )

  /**
   * activeAction reuses the PeriodLabelAction fragment that __periodActions also applies, so the
   * active action and each listed period action are read into the same shape.
   */
  private val __activeAction : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PeriodLabelAction",
      possibleTypes = listOf("PeriodLabelAction")
    ).selections(PeriodLabelActionFragmentSelections.__root).build()
  )

  /**
   * The next transition's fields come entirely from the shared fragment tree. They apply only when
   * __typename is ScheduleResourceAssociationNextTransitionAction.
   */
  private val __nextTransitionAction : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScheduleResourceAssociationNextTransitionAction",
      possibleTypes = listOf("ScheduleResourceAssociationNextTransitionAction")
    ).selections(ScheduleResourceAssociationNextTransitionActionFragmentSelections.__root).build()
  )

  /**
   * In this object only updating is non-null. actionEndTime, actionOverride, activeAction and
   * nextTransitionAction are each nullable, so a consumer has to handle every one of them being
   * absent.
   */
  private val __activePeriodAction : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionEndTime",
      type = ActivePeriodActionEndTime.type
    ).selections(__actionEndTime).build(),
    CompiledField.Builder(
      name = "actionOverride",
      type = ActivePeriodActionOverride.type
    ).selections(__actionOverride).build(),
    CompiledField.Builder(
      name = "activeAction",
      type = PeriodLabelAction.type
    ).selections(__activeAction).build(),
    CompiledField.Builder(
      name = "nextTransitionAction",
      type = ScheduleResourceAssociationNextTransitionAction.type
    ).selections(__nextTransitionAction).build(),
    CompiledField.Builder(
      name = "updating",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * This list has the same content as __activeAction but serves the periodActions list, so its
   * fragment applies to each entry in turn.
   */
  private val __periodActions : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PeriodLabelAction",
      possibleTypes = listOf("PeriodLabelAction")
    ).selections(PeriodLabelActionFragmentSelections.__root).build()
  )

  /**
   * resourceID and scheduleID are plain id leaves, while resource is a nullable nested object
   * resolved through __resource. periodActions is a non-null list of non-null entries, so every
   * association must carry a list, even an empty one. resourceAttribute is a leaf with no
   * subselections.
   */
  private val __selfServiceSchedulesResourceAssociationsForResources :
      List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowEdit",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "resourceID",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scheduleID",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scheduleName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "resource",
      type = SchedulableResource.type
    ).selections(__resource).build(),
    CompiledField.Builder(
      name = "activePeriodAction",
      type = ActivePeriodAction.type
    ).selections(__activePeriodAction).build(),
    CompiledField.Builder(
      name = "periodActions",
      type = PeriodLabelAction.type.notNull().list().notNull()
    ).selections(__periodActions).build(),
    CompiledField.Builder(
      name = "resourceAttribute",
      type = SchedulableResourceAttribute.type.notNull()
    ).build()
  )

  /**
   * Neither argument is written into the tree: both are bound to operation variables, so the
   * caller supplies resourceAttribute and resourceIDs with each request. The result is typed as a
   * non-null list of non-null associations.
   */
  private val __onProviderOrganization : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selfServiceSchedulesResourceAssociationsForResources",
      type = ScheduleResourceAssociation.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "resourceAttribute",
        value = CompiledVariable("resourceAttribute")
      ).build(),
      CompiledArgument.Builder(
        name = "resourceIDs",
        value = CompiledVariable("resourceIDs")
      ).build()
    )).selections(__selfServiceSchedulesResourceAssociationsForResources).build()
  )

  /**
   * id is selected for every organization, but the associations only when __typename is
   * ProviderOrganization.
   */
  private val __organizations : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProviderOrganization",
      possibleTypes = listOf("ProviderOrganization")
    ).selections(__onProviderOrganization).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * organizations may be null as a whole, though no entry in it may be.
   */
  private val __onProviderAccount : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "organizations",
      type = ProviderOrganization.type.notNull().list()
    ).selections(__organizations).build()
  )

  /**
   * An account whose __typename is not ProviderAccount yields only __typename, and with it no
   * organizations or associations.
   */
  private val __account : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProviderAccount",
      possibleTypes = listOf("ProviderAccount")
    ).selections(__onProviderAccount).build()
  )

  private val __me : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = Account.type.notNull()
    ).selections(__account).build()
  )

  /**
   * Entry point of the tree: the single non-null me field, from which every list above is reached.
   */
  val __root : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = Me.type.notNull()
    ).selections(__me).build()
  )
}
