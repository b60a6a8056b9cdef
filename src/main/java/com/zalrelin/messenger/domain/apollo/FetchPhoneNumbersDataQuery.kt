/*
 * Defines one GraphQL query for the Apollo Kotlin runtime. It takes two enum arguments and exposes
 * the operation's id, text and name, while separate adapter objects write the variables and read
 * the reply. The nested data classes follow the shape of the document's selection set, from the
 * current user down to each organization's provider-only settings. A caller builds an instance
 * with both arguments. The runtime then calls serializeVariables to write them and uses adapter()
 * to turn the JSON reply into Data. rootField() describes the same selections starting from the
 * Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.FetchPhoneNumbersDataQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.FetchPhoneNumbersDataQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.selections.FetchPhoneNumbersDataQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The two constructor values are written out as the $type and $brandRegistrationContext variables
 * declared in OPERATION_DOCUMENT. Because this is a data class, two instances with equal arguments
 * compare equal.
 */
public data class FetchPhoneNumbersDataQuery(
  public val type: PortInContactsRequestType,
  public val brandRegistrationContext: BrandRegistrationContext,
) : ApolloQuery<FetchPhoneNumbersDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, passing this instance. Adding or renaming a constructor
   * parameter means that adapter and the document's variable declarations must change in step.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    FetchPhoneNumbersDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads the reply as a JSON object and builds
   * the nested classes below from it.
   */
  override fun adapter(): Adapter<Data> =
      FetchPhoneNumbersDataQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" on the Query type, and its selections come from the generated
   * selections object. Those selections have to describe the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(FetchPhoneNumbersDataQuerySelections.__root).build()

  public data class Data(
    public val me: Me,
  ) : ApolloQuery.Data

  public data class Me(
    public val account: Account,
  )

  /**
   * __typename is read for every account. onProviderAccount is filled only when the account
   * matches the ProviderAccount inline fragment, and is null for any other account type.
   */
  public data class Account(
    public val __typename: String,
    public val onProviderAccount: OnProviderAccount?,
  )

  /**
   * organizations is nullable, so callers must handle a missing list as well as an empty one.
   */
  public data class OnProviderAccount(
    public val type: AccountType,
    public val id: String,
    public val organizations: List<Organization>?,
  )

  /**
   * portInContactsRequestDraft is selected with the $type argument and brandRegistration with
   * $brandRegistrationContext, so their contents depend on this query's constructor values.
   * onProviderOrganization holds the fields of the ProviderOrganization inline fragment and is
   * declared non-nullable here.
   */
  public data class Organization(
    public val __typename: String,
    public val portInContactsRequestDraft: PortInContactsRequestDraft,
    public val brandRegistration: BrandRegistration?,
    public val id: String,
    public val onProviderOrganization: OnProviderOrganization,
  )

  /**
   * Both the form URL and the contact list may be absent. Each contact has a required value and an
   * optional label.
   */
  public data class PortInContactsRequestDraft(
    public val id: String,
    public val portInContactsFormURL: String?,
    public val contacts: List<Contact>?,
  )

  public data class Contact(
    public val label: String?,
    public val value: String,
  )

  public data class BrandRegistration(
    public val registered: Boolean,
    public val submitted: Boolean,
    public val smsOptOut: Boolean,
  )

  /**
   * Every field here is non-nullable, and the lists of phone trees, contacts and schedules each
   * wrap a shared fragment class.
   */
  public data class OnProviderOrganization(
    public val advancedAITranscriptionLevel: AdvancedAITranscriptionLevel,
    public val aiTranscriptionConfiguration: AiTranscriptionConfiguration,
    public val phoneTrees: List<PhoneTree>,
    public val contacts: List<Contact1>,
    public val supportLinks: SupportLinks,
    public val selfServiceSchedules: List<SelfServiceSchedule>,
  )

  /**
   * Voicemail and call recording each carry their own transcription mode, so the two can differ
   * for one organization.
   */
  public data class AiTranscriptionConfiguration(
    public val voicemail: Voicemail,
    public val callRecording: CallRecording,
  )

  public data class Voicemail(
    public val transcriptionMode: AITranscriptionMode,
  )

  public data class CallRecording(
    public val transcriptionMode: AITranscriptionMode,
  )

  /**
   * The fragment type is written fully qualified because its simple name clashes with this nested
   * PhoneTree class.
   */
  public data class PhoneTree(
    public val __typename: String,
    public val phoneTree: com.zalrelin.messenger.domain.apollo.fragment.PhoneTree,
  )

  /**
   * The 1 suffix keeps this class apart from Contact, which the port-in draft contacts already
   * use. It holds the ContactLight fragment rather than a label and value.
   */
  public data class Contact1(
    public val __typename: String,
    public val contactLight: ContactLight,
  )

  public data class SupportLinks(
    public val portPhoneNumberURL: String,
    public val provisionPhoneNumberURL: String,
    public val provisionFaxNumberURL: String,
  )

  /**
   * As with PhoneTree, the fragment class is fully qualified because this nested class has the
   * same simple name.
   */
  public data class SelfServiceSchedule(
    public val __typename: String,
    public val selfServiceSchedule: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule,
  )

  public companion object {
    /**
     * Fixed identifier returned by id(). It is treated as an opaque string here.
     */
    public const val OPERATION_ID: String =
        "4e29e22642528e803726ced2f3672d8b1b97b990edb02bcb249f6f207d4cbf47"

    /**
     * The getter returns the same literal on every call. The text defines the PhoneTree,
     * ContactLight and SelfServiceSchedule fragments as well as the fragments they spread, such as
     * Avatar, Image, PlainEntity, DateTime and the period-action fragments. Each dollar sign is
     * escaped so that Kotlin does not treat the variable names as string templates.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FetchPhoneNumbersData(\$type: PortInContactsRequestType!, \$brandRegistrationContext: BrandRegistrationContext!) { me { account { __typename ... on ProviderAccount { type id organizations { __typename portInContactsRequestDraft(type: \$type) { id portInContactsFormURL contacts { label value } } brandRegistration(brandRegistrationContext: \$brandRegistrationContext) { registered submitted smsOptOut } ... on ProviderOrganization { advancedAITranscriptionLevel aiTranscriptionConfiguration { voicemail { transcriptionMode } callRecording { transcriptionMode } } phoneTrees { __typename ...PhoneTree } contacts { __typename ...ContactLight } supportLinks { portPhoneNumberURL provisionPhoneNumberURL provisionFaxNumberURL } selfServiceSchedules { __typename ...SelfServiceSchedule } } id } } } } }  fragment PhoneTree on PhoneTree { id groupKey name created }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment ContactLight on ContactInfo { id type value displayValue provisioned label owner { __typename ...PlainEntity id } callRecordingConfiguration aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }  fragment DateTime on DateTime { day hour minute month year }  fragment CustomExceptionPeriod on CustomExceptionPeriod { name endDateTime { __typename ...DateTime } startDateTime { __typename ...DateTime } }  fragment TriggeredMessagePeriodActionFragment on ScheduledActionItemTriggeredMessageGroup { enabled triggeredMessageGroupID __typename }  fragment PhoneTreePeriodActionFragment on ScheduledActionItemPhoneTree { phoneNumberContactID phoneTreeID __typename }  fragment SendAllCallsToVoicemailPeriodActionFragment on ScheduledActionItemSendAllCallsToVoicemail { enabled phoneNumberContactID __typename }  fragment PeriodLabelActionFragment on PeriodLabelAction { action { __typename ...TriggeredMessagePeriodActionFragment ...PhoneTreePeriodActionFragment ...SendAllCallsToVoicemailPeriodActionFragment } periodLabelID periodLabelName periodLabelType scheduledActionID __typename }  fragment ScheduleResourceAssociationNextTransitionActionFragment on ScheduleResourceAssociationNextTransitionAction { startDate { day month year } startDayOfWeek startHour startMinute transitionAction { __typename ...TriggeredMessagePeriodActionFragment ...PhoneTreePeriodActionFragment ...SendAllCallsToVoicemailPeriodActionFragment } __typename }  fragment SelfServiceSchedule on SelfServiceSchedule { scheduleType id name allowEdit members { displayName id __typename } businessHours { dayOfWeek endHour endMinute startHour startMinute } holidays { __typename ...CustomExceptionPeriod } oneTimeExceptions { __typename ...CustomExceptionPeriod } periodLabels { id name isDefault type } recurringExceptions { dayOfWeek endHour endMinute name startHour startMinute } resourceAssociations { id name enabled allowEdit resourceID scheduleID scheduleName resource { __typename ... on ContactInfo { id label displayValue value } ... on NormeMexGroup { id title } } activePeriodAction { actionEndTime { endDate { day month year } dayOfWeek endHour endMinute } actionOverride { __typename ... on ActivePeriodActionOverrideNormemex { enabled } ... on ActivePeriodActionOverridePhoneTree { phoneTreeID } } activeAction { __typename ...PeriodLabelActionFragment } nextTransitionAction { __typename ...ScheduleResourceAssociationNextTransitionActionFragment } updating } periodActions { __typename ...PeriodLabelActionFragment } resourceAttribute } }"

    /**
     * Returned by name(). It matches the operation name that follows the query keyword in
     * OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "FetchPhoneNumbersData"
  }
}
