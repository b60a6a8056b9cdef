/*
 * Declares a GraphQL query that takes no variables and fetches the signed-in user's account. For a
 * provider account, it also fetches each organization's allowed MIME types per channel, its
 * entities and its self-service schedules. The Apollo runtime reads id(), document() and name() to
 * send the operation, and uses adapter() to turn the JSON reply into the nested Data classes
 * below. rootField() gives the same selection tree as compiled fields. The nested classes mirror
 * the query text level by level, so the document, the adapter and these classes must change
 * together.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.NormeMexDataQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.selections.NormeMexDataQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

class NormeMexDataQuery : ApolloQuery<NormeMexDataQuery.Data> {
    /**
     * Any two instances are equal because the query carries no variables, so every instance sends
     * the same operation. hashCode uses the class for the same reason, which keeps equal instances
     * hashing alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == NormeMexDataQuery::class

    override fun hashCode(): Int = NormeMexDataQuery::class.hashCode()

    /**
     * Returns the fixed identifier constant rather than computing anything, so it must be kept in
     * step with OPERATION_DOCUMENT.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query takes no variables.
    }

    /**
     * The generated response adapter, wrapped by obj(), reads the JSON object into Data. Its field
     * order and nesting must match the selection set in OPERATION_DOCUMENT.
     */
    override fun adapter(): Adapter<Data> = NormeMexDataQuery_ResponseAdapter.Data.obj()

    /**
     * Builds a root field named "data" of the Query type over the precomputed selection tree, so
     * field-level processing can walk the response without parsing the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(NormeMexDataQuerySelections.__root)
        .build()

    data class Data(val me: Me) : ApolloQuery.Data
    data class Me(val account: Account)
    /**
     * __typename is always selected. onProviderAccount comes from the "... on ProviderAccount"
     * inline fragment, so it is null when the account has any other type.
     */
    data class Account(
        val __typename: String,
        val onProviderAccount: OnProviderAccount?,
    )
    /**
     * organizations is nullable as a whole, so callers must handle a missing list as well as an
     * empty one.
     */
    data class OnProviderAccount(
        val type: AccountType,
        val id: String,
        val organizations: List<Organization>?,
    )
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization,
    )
    /**
     * Holds the fields of the "... on ProviderOrganization" inline fragment. Each list is typed as
     * non-null.
     */
    data class OnProviderOrganization(
        val allowedNormemexMIMETypes: AllowedNormemexMIMETypes,
        val entities: List<Entity>,
        val selfServiceSchedules: List<SelfServiceSchedule>,
    )
    /**
     * Each channel has its own list of MIME type strings, taken directly from the
     * allowedNormemexMIMETypes selection.
     */
    data class AllowedNormemexMIMETypes(
        val email: List<String>,
        val secureMessaging: List<String>,
        val sms: List<String>,
    )
    /**
     * plainEntity holds the fields selected by the PlainEntity fragment, while __typename and id
     * sit beside it.
     */
    data class Entity(
        val __typename: String,
        val id: String,
        val plainEntity: PlainEntity,
    )
    data class SelfServiceSchedule(
        val __typename: String,
        val selfServiceSchedule: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule,
    )

    companion object {
        const val OPERATION_ID: String =
            "2ff98cdd87466aa3765bb05a228fc329bfc3d01282cc9f232bad7992f4eb6306"
        /**
         * The text holds the query followed by every fragment it uses, directly or through other
         * fragments, so the server receives one self-contained string. It is produced by a getter
         * rather than stored as a const.
         */
        val OPERATION_DOCUMENT: String
            get() = "query normeMexData { me { account { __typename ... on ProviderAccount { type id organizations { __typename ... on ProviderOrganization { allowedNormemexMIMETypes { email secureMessaging sms } entities { __typename ...PlainEntity id } selfServiceSchedules { __typename ...SelfServiceSchedule } } id } } } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment DateTime on DateTime { day hour minute month year }  fragment CustomExceptionPeriod on CustomExceptionPeriod { name endDateTime { __typename ...DateTime } startDateTime { __typename ...DateTime } }  fragment TriggeredMessagePeriodActionFragment on ScheduledActionItemTriggeredMessageGroup { enabled triggeredMessageGroupID __typename }  fragment PhoneTreePeriodActionFragment on ScheduledActionItemPhoneTree { phoneNumberContactID phoneTreeID __typename }  fragment SendAllCallsToVoicemailPeriodActionFragment on ScheduledActionItemSendAllCallsToVoicemail { enabled phoneNumberContactID __typename }  fragment PeriodLabelActionFragment on PeriodLabelAction { action { __typename ...TriggeredMessagePeriodActionFragment ...PhoneTreePeriodActionFragment ...SendAllCallsToVoicemailPeriodActionFragment } periodLabelID periodLabelName periodLabelType scheduledActionID __typename }  fragment ScheduleResourceAssociationNextTransitionActionFragment on ScheduleResourceAssociationNextTransitionAction { startDate { day month year } startDayOfWeek startHour startMinute transitionAction { __typename ...TriggeredMessagePeriodActionFragment ...PhoneTreePeriodActionFragment ...SendAllCallsToVoicemailPeriodActionFragment } __typename }  fragment SelfServiceSchedule on SelfServiceSchedule { scheduleType id name allowEdit members { displayName id __typename } businessHours { dayOfWeek endHour endMinute startHour startMinute } holidays { __typename ...CustomExceptionPeriod } oneTimeExceptions { __typename ...CustomExceptionPeriod } periodLabels { id name isDefault type } recurringExceptions { dayOfWeek endHour endMinute name startHour startMinute } resourceAssociations { id name enabled allowEdit resourceID scheduleID scheduleName resource { __typename ... on ContactInfo { id label displayValue value } ... on NormeMexGroup { id title } } activePeriodAction { actionEndTime { endDate { day month year } dayOfWeek endHour endMinute } actionOverride { __typename ... on ActivePeriodActionOverrideNormemex { enabled } ... on ActivePeriodActionOverridePhoneTree { phoneTreeID } } activeAction { __typename ...PeriodLabelActionFragment } nextTransitionAction { __typename ...ScheduleResourceAssociationNextTransitionActionFragment } updating } periodActions { __typename ...PeriodLabelActionFragment } resourceAttribute } }"
        /**
         * Matches the operation name written after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "normeMexData"
    }
}
