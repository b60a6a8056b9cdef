/*
 * Defines one GraphQL mutation that schedules a message and reads back the outcome, for use with
 * the Apollo Kotlin runtime. The client serializes the variables through the variables adapter and
 * sends the operation text or its id. It then parses the JSON reply through the response adapter
 * into the nested Data, ScheduleMessage and ScheduledMessage classes. The companion object holds
 * the operation text, which inlines every fragment that the ScheduledMessage selection reaches.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ScheduleMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ScheduleMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ScheduleMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageInput

/**
 * Only input is required. crop, height and width default to Optional.Absent, and the operation
 * text uses them only as arguments of the aliased thumbnail image in the Attachment fragment, so
 * leaving them absent changes only how that thumbnail is requested.
 */
data class ScheduleMessageMutation(
  val input: ScheduleMessageInput,
  val crop: Optional<Boolean?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  val width: Optional<Int?> = Optional.Absent,
) :
    com.apollographql.apollo3.api.Mutation<ScheduleMessageMutation.Data> {
  /**
   * obj() wraps the field-by-field Data adapter so it reads the whole response object. Parsing
   * follows the selection shape, so this adapter must stay in step with OPERATION_DOCUMENT.
   */
  override fun adapter(): Adapter<Data> = ScheduleMessageMutation_ResponseAdapter.Data.obj()

  /**
   * Returns the full operation text, including every fragment it spreads, because the server needs
   * each fragment definition in the same document.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Apollo can send this id in place of the document when persisted queries are used. Any change
   * to OPERATION_DOCUMENT must be paired with a matching id.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The root field pairs the Mutation type with the root selections. This lets the normalized
   * cache walk the same selection tree that the server answers.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(ScheduleMessageMutationSelections.__root).build()

  /**
   * Writes input and any crop, height or width that is Optional.Present. Absent values are left
   * out of the variables object rather than sent as null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ScheduleMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * scheduleMessage is non-null, so a reply without it fails parsing instead of producing a Data.
   */
  data class Data(val scheduleMessage: ScheduleMessage) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * success is always present, while errorCode and errorMessage are nullable, so callers check
   * success before trusting the other fields. scheduledMessages may be null as well as empty.
   */
  data class ScheduleMessage(
    val errorCode: ScheduleMessageErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val scheduledMessages: List<ScheduledMessage>?,
  )

  /**
   * __typename is kept beside the fragment data because the selection asks for __typename and then
   * spreads ...ScheduledMessage, and the fragment model is built from that same object.
   */
  data class ScheduledMessage(
    val __typename: String,
    val scheduledMessage: com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage,
  )

  companion object {
    /**
     * The operation id used in place of the text. Treat it as a fixed value tied to
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "06693bb8c4329e8052aca4f5d891ce273a52d159605fe7b5f0b7ab23314afc21"

    /**
     * Must match the name in the mutation header inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "scheduleMessage"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     * In the text, full: and thumbnail: alias the same image field with different arguments, and
     * redactedTextMarkup aliases textMarkup, so the parsed fields follow the aliases rather than
     * the schema names.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation scheduleMessage(${'$'}input: ScheduleMessageInput!, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int) { scheduleMessage(input: ${'$'}input) { errorCode errorMessage success scheduledMessages { __typename ...ScheduledMessage } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }  fragment ScheduledMessage on ScheduledMessage { id scheduledForTimestamp threadItem { __typename ...ThreadItem } allowDelete allowEdit }"
  }
}
