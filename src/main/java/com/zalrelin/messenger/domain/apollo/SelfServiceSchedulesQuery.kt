/*
 * Defines a GraphQL query with no variables that fetches the signed-in user's account and, for
 * provider accounts, each organization's self-service schedules. The Apollo runtime reads the id,
 * name and document text from this class and parses the JSON reply through the response adapter
 * into the nested classes Data, Me, Account, Organization and SelfServiceSchedule. The root field
 * joins the query type with the generated selection set. The query keeps no instance state, so
 * equality and hashing depend on the class alone.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SelfServiceSchedulesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.SelfServiceSchedulesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

class SelfServiceSchedulesQuery : ApolloQuery<SelfServiceSchedulesQuery.Data> {
    companion object {
        /**
         * Fixed operation identifier, returned by id() as-is; the name and document below are
         * returned by name() and document() in the same way.
         */
        const val OPERATION_ID: String = "9e81af2628585b49afe8699cbb3968840825f270b3ff40654febd136d1cf18ff"
        const val OPERATION_NAME: String = "selfServiceSchedules"
        /**
         * The text uses inline fragments on ProviderAccount and ProviderOrganization, and named
         * fragments for the schedule details; the nested classes below follow that shape, one
         * class per inline fragment.
         */
        val OPERATION_DOCUMENT: String
            get() = "query selfServiceSchedules { me { account { __typename ... on ProviderAccount { id organizations { __typename ... on ProviderOrganization { selfServiceSchedules { __typename ...SelfServiceSchedule } } id } } } } }  fragment DateTime on DateTime { day hour minute month year }  fragment CustomExceptionPeriod on CustomExceptionPeriod { name endDateTime { __typename ...DateTime } startDateTime { __typename ...DateTime } }  fragment TriggeredMessagePeriodActionFragment on ScheduledActionItemTriggeredMessageGroup { enabled triggeredMessageGroupID __typename }  fragment PhoneTreePeriodActionFragment on ScheduledActionItemPhoneTree { phoneNumberContactID phoneTreeID __typename }  fragment SendAllCallsToVoicemailPeriodActionFragment on ScheduledActionItemSendAllCallsToVoicemail { enabled phoneNumberContactID __typename }  fragment PeriodLabelActionFragment on PeriodLabelAction { action { __typename ...TriggeredMessagePeriodActionFragment ...PhoneTreePeriodActionFragment ...SendAllCallsToVoicemailPeriodActionFragment } periodLabelID periodLabelName periodLabelType scheduledActionID __typename }  fragment ScheduleResourceAssociationNextTransitionActionFragment on ScheduleResourceAssociationNextTransitionAction { startDate { day month year } startDayOfWeek startHour startMinute transitionAction { __typename ...TriggeredMessagePeriodActionFragment ...PhoneTreePeriodActionFragment ...SendAllCallsToVoicemailPeriodActionFragment } __typename }  fragment SelfServiceSchedule on SelfServiceSchedule { scheduleType id name allowEdit members { displayName id __typename } businessHours { dayOfWeek endHour endMinute startHour startMinute } holidays { __typename ...CustomExceptionPeriod } oneTimeExceptions { __typename ...CustomExceptionPeriod } periodLabels { id name isDefault type } recurringExceptions { dayOfWeek endHour endMinute name startHour startMinute } resourceAssociations { id name enabled allowEdit resourceID scheduleID scheduleName resource { __typename ... on ContactInfo { id label displayValue value } ... on NormeMexGroup { id title } } activePeriodAction { actionEndTime { endDate { day month year } dayOfWeek endHour endMinute } actionOverride { __typename ... on ActivePeriodActionOverrideNormemex { enabled } ... on ActivePeriodActionOverridePhoneTree { phoneTreeID } } activeAction { __typename ...PeriodLabelActionFragment } nextTransitionAction { __typename ...ScheduleResourceAssociationNextTransitionActionFragment } updating } periodActions { __typename ...PeriodLabelActionFragment } resourceAttribute } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query takes no variables.
    }

    /**
     * obj() wraps the generated Data adapter so that it reads and writes the reply as a JSON
     * object.
     */
    override fun adapter(): Adapter<Data> = SelfServiceSchedulesQuery_ResponseAdapter.Data.obj()

    /**
     * The selections come from the generated selections object, not from parsing
     * OPERATION_DOCUMENT, so the two must select the same fields.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(SelfServiceSchedulesQuerySelections.__root).build()

    /**
     * Any two instances are equal because the query has no variables; hashCode uses the class for
     * the same reason, so equal queries hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * __typename holds the concrete account type, and onProviderAccount carries the fields of the
     * inline fragment on ProviderAccount.
     */
    data class Account(
        val __typename: String,
        val onProviderAccount: OnProviderAccount?,
    )

    data class Data(
        val me: Me,
    ) : ApolloQuery.Data

    data class Me(
        val account: Account,
    )

    /**
     * organizations is nullable, so callers must handle a missing list as well as an empty one.
     */
    data class OnProviderAccount(
        val id: String,
        val organizations: List<Organization>?,
    )

    data class OnProviderOrganization(
        val selfServiceSchedules: List<SelfServiceSchedule>,
    )

    /**
     * The organization id sits outside the inline fragment and is read for every organization,
     * whatever its type.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization,
    )

    /**
     * The schedule's own fields are reached through the nested fragment object, which this class
     * pairs with the __typename from the reply.
     */
    data class SelfServiceSchedule(
        val __typename: String,
        val selfServiceSchedule: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule,
    )
}
