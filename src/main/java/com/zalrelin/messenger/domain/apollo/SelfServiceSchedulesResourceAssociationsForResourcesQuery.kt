/*
 * Defines a GraphQL query that takes a resource attribute and a list of resource IDs, and reads
 * the caller's provider organizations together with their self-service schedule associations for
 * those resources. The query object gives the Apollo client its id, document text and name.
 * serializeVariables writes the two constructor properties, adapter() parses the JSON reply into
 * Data, and rootField() exposes the selection tree rooted at the Query type. The nested response
 * classes follow the document's nesting from Data through Me, Account and Organization down to
 * each association. Polymorphic nodes keep __typename with a nullable on-field per inline
 * fragment, and named fragments sit in fragment-typed fields.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SelfServiceSchedulesResourceAssociationsForResourcesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SelfServiceSchedulesResourceAssociationsForResourcesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment
import com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment
import com.zalrelin.messenger.domain.apollo.selections.SelfServiceSchedulesResourceAssociationsForResourcesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.apollo.type.Query
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute

import java.io.IOException

import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The constructor properties are the operation's variables, so two queries are equal only when the
 * attribute matches and the ID lists hold the same IDs in the same order.
 */
data class SelfServiceSchedulesResourceAssociationsForResourcesQuery(
    val resourceAttribute: SchedulableResourceAttribute,
    val resourceIDs: List<String>,
  ) : ApolloQuery<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data> {
  companion object {
    /**
     * id() returns this value alongside OPERATION_DOCUMENT and OPERATION_NAME, so changing the
     * document text without changing this value would pair the id with a different query.
     */
    const val OPERATION_ID: String =
        "8ee3318ca8c6f3ab653c7e956b1d422031508948cc9e5fdb854583b871f50a3d"

    /**
     * A getter, so the string is produced on each access rather than stored. Each $ is escaped to
     * stop Kotlin string interpolation. The fragment definitions appended after the query body
     * must stay, because the two named fragments used in the body pull in the three action
     * fragments.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query selfServiceSchedulesResourceAssociationsForResources(\$resourceAttribute: SchedulableResourceAttribute!, \$resourceIDs: [ID!]!) { me { account { __typename ... on ProviderAccount { id organizations { __typename ... on ProviderOrganization { selfServiceSchedulesResourceAssociationsForResources(resourceAttribute: \$resourceAttribute, resourceIDs: \$resourceIDs) { id name enabled allowEdit resourceID scheduleID scheduleName resource { __typename ... on ContactInfo { id label displayValue value } ... on NormeMexGroup { id title } } activePeriodAction { actionEndTime { endDate { day month year } dayOfWeek endHour endMinute } actionOverride { __typename ... on ActivePeriodActionOverrideNormemex { enabled } ... on ActivePeriodActionOverridePhoneTree { phoneTreeID } } activeAction { __typename ...PeriodLabelActionFragment } nextTransitionAction { __typename ...ScheduleResourceAssociationNextTransitionActionFragment } updating } periodActions { __typename ...PeriodLabelActionFragment } resourceAttribute } } id } } } } }  fragment TriggeredMessagePeriodActionFragment on ScheduledActionItemTriggeredMessageGroup { enabled triggeredMessageGroupID __typename }  fragment PhoneTreePeriodActionFragment on ScheduledActionItemPhoneTree { phoneNumberContactID phoneTreeID __typename }  fragment SendAllCallsToVoicemailPeriodActionFragment on ScheduledActionItemSendAllCallsToVoicemail { enabled phoneNumberContactID __typename }  fragment PeriodLabelActionFragment on PeriodLabelAction { action { __typename ...TriggeredMessagePeriodActionFragment ...PhoneTreePeriodActionFragment ...SendAllCallsToVoicemailPeriodActionFragment } periodLabelID periodLabelName periodLabelType scheduledActionID __typename }  fragment ScheduleResourceAssociationNextTransitionActionFragment on ScheduleResourceAssociationNextTransitionAction { startDate { day month year } startDayOfWeek startHour startMinute transitionAction { __typename ...TriggeredMessagePeriodActionFragment ...PhoneTreePeriodActionFragment ...SendAllCallsToVoicemailPeriodActionFragment } __typename }"

    /**
     * Must match the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "selfServiceSchedulesResourceAssociationsForResources"
  }

  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes resourceAttribute and resourceIDs. Any
   * IOException from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = SelfServiceSchedulesResourceAssociationsForResourcesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so that it reads the whole reply as one JSON object.
   */
  override fun adapter(): Adapter<Data> =
      SelfServiceSchedulesResourceAssociationsForResourcesQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as Query, and its selections come from the precompiled
   * selection set rather than from parsing OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query.type)
          .selections(SelfServiceSchedulesResourceAssociationsForResourcesQuerySelections.__root)
          .build()

  data class Data(
    val me: Me,
  ) : ApolloQuery.Data

  data class Me(
    val account: Account,
  )

  /**
   * onProviderAccount is null whenever __typename names any type other than ProviderAccount, since
   * the document selects nothing else on account.
   */
  data class Account(
    val __typename: String,
    val onProviderAccount: OnProviderAccount?,
  )

  /**
   * organizations is nullable, so a null value stays distinct from an empty list.
   */
  data class OnProviderAccount(
    val id: String,
    val organizations: List<Organization>?,
  )

  /**
   * id is selected outside the inline fragment, so every organization has it.
   * onProviderOrganization is typed as non-null even though it comes from an inline fragment.
   */
  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization,
  )

  data class OnProviderOrganization(
    val selfServiceSchedulesResourceAssociationsForResources:
        List<SelfServiceSchedulesResourceAssociationsForResource>,
  )

  /**
   * The fields mirror the association selection. Only resource and activePeriodAction may be null,
   * while periodActions is a non-null list.
   */
  data class SelfServiceSchedulesResourceAssociationsForResource(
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
    val resourceAttribute: SchedulableResourceAttribute,
  )

  data class PeriodAction(
    val __typename: String,
    val periodLabelActionFragment: PeriodLabelActionFragment,
  )

  /**
   * Any of the four sub-objects may be absent, but updating is always present.
   */
  data class ActivePeriodAction(
    val actionEndTime: ActionEndTime?,
    val actionOverride: ActionOverride?,
    val activeAction: ActiveAction?,
    val nextTransitionAction: NextTransitionAction?,
    val updating: Boolean,
  )

  /**
   * At most one of onContactInfo and onNormeMexGroup is filled, matching __typename; both are
   * null for any other resource type.
   */
  data class Resource(
    val __typename: String,
    val onContactInfo: OnContactInfo?,
    val onNormeMexGroup: OnNormeMexGroup?,
  )

  data class OnContactInfo(
    val id: String,
    val label: String?,
    val displayValue: String,
    val value: String,
  )

  data class OnNormeMexGroup(
    val id: String,
    val title: String,
  )

  data class ActiveAction(
    val __typename: String,
    val periodLabelActionFragment: PeriodLabelActionFragment,
  )

  /**
   * The end time is given as a calendar date, a day of week and a separate hour and minute, with
   * no time zone field.
   */
  data class ActionEndTime(
    val endDate: EndDate,
    val dayOfWeek: DayOfWeek,
    val endHour: Int,
    val endMinute: Int,
  )

  data class EndDate(
    val day: Int,
    val month: Int,
    val year: Int,
  )

  /**
   * Holds the whole next-transition fragment, including its start time and transitionAction.
   */
  data class NextTransitionAction(
    val __typename: String,
    val scheduleResourceAssociationNextTransitionActionFragment:
        ScheduleResourceAssociationNextTransitionActionFragment,
  )

  /**
   * Works like Resource: at most one on-field matches __typename, and both are null for any other
   * override type.
   */
  data class ActionOverride(
    val __typename: String,
    val onActivePeriodActionOverrideNormemex: OnActivePeriodActionOverrideNormemex?,
    val onActivePeriodActionOverridePhoneTree: OnActivePeriodActionOverridePhoneTree?,
  )

  data class OnActivePeriodActionOverrideNormemex(
    val enabled: Boolean,
  )

  data class OnActivePeriodActionOverridePhoneTree(
    val phoneTreeID: String,
  )
}
