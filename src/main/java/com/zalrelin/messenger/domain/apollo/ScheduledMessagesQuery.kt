/*
 * Describes one GraphQL query, for the Apollo Kotlin runtime, that fetches a thread's security
 * flag, posting options and scheduled messages. The constructor fields are the query variables:
 * Apollo writes them through serializeVariables, sends the operation text or id, and reads the
 * response through adapter() into Data. Data holds a single Thread. Thread holds wrapper classes
 * whose fields are shared fragment models, so other operations that select the same fragments can
 * reuse those models.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ScheduledMessagesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ScheduledMessagesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ScheduledMessagesQuerySelections
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * id fills the required `ID!` variable. In the document, crop, height and width appear only as
 * arguments of the ImageAttachment `thumbnail: image(...)` field, so they change only thumbnail
 * sizing. Optional keeps Absent, the default, apart from Present(null). That lets a caller leave a
 * variable out entirely or send an explicit null.
 */
data class ScheduledMessagesQuery(
  val id: String,
  val crop: Optional<Boolean?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  val width: Optional<Int?> = Optional.Absent
) : Query<ScheduledMessagesQuery.Data> {
  /**
   * Returns the fixed operation hash instead of the query text, so the same id is reported for
   * every instance no matter which variables it carries.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated object adapter so it reads the JSON object under "data". Field names
   * and nesting must match the selections in OPERATION_DOCUMENT, or parsing will not line up with
   * the model classes.
   */
  override fun adapter(): Adapter<Data> = ScheduledMessagesQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the response as a field named "data" of the schema's Query type. Its
   * selection tree is the one Apollo's normalized cache uses to split the result into records.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.zalrelin.messenger.domain.apollo.type.Query.type
  )
      .selections(ScheduledMessagesQuerySelections.__root)
      .build()

  /**
   * Passes this to the variables adapter so it can read id, crop, height and width straight from
   * the constructor properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      ScheduledMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * thread is non-nullable, matching the single `thread(id: $id)` selection in the document.
   */
  data class Data(
    val thread: Thread
  ) : Query.Data

  /**
   * scheduledMessages is nullable, so a thread can return null rather than an empty list. Code
   * that reads it must handle both cases separately. __typename is selected explicitly in the
   * document so the cache and fragment matching can identify the object type.
   */
  data class Thread(
    val id: String,
    val isSecure: Boolean,
    val postOptions: PostOptions,
    val scheduledMessages: List<ScheduledMessage>?,
    val __typename: String
  )

  /**
   * Container for [PostOptions]
   */
  data class PostOptions(
    val __typename: String,
    val postOptions: com.zalrelin.messenger.domain.apollo.fragment.PostOptions
  )

  /**
   * Container for [ScheduledMessage]
   */
  data class ScheduledMessage(
    val __typename: String,
    val scheduledMessage: com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage
  )

  /**
   * The three constants are shared by every instance, so the id, text and name stay the same for
   * any variable values.
   */
  companion object {
    /**
     * This hash is tied to the exact text of OPERATION_DOCUMENT. If the document changes, the hash
     * must be regenerated with it, or the id will point to a different operation.
     */
    const val OPERATION_ID: String = "33137dbc632746427aa1675522c53ae4c780ff4e7d5dcd482a4b3cf14e34c722"

    /**
     * Because this is a getter, the string is rebuilt on each access. It holds the query plus
     * every fragment it reaches, directly or through other fragments, such as ScheduledMessage →
     * ThreadItem → Message → Attachment → AudioAttachment. `${'$'}` puts a literal dollar sign
     * into the Kotlin template, so `${'$'}id` is sent as `$id`.
     */
    val OPERATION_DOCUMENT: String
      get() = "query scheduledMessages(${'$'}id: ID!, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int) { thread(id: ${'$'}id) { id isSecure postOptions { __typename ...PostOptions } scheduledMessages { __typename ...ScheduledMessage } __typename } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } }  fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }  fragment ScheduledMessage on ScheduledMessage { id scheduledForTimestamp threadItem { __typename ...ThreadItem } allowDelete allowEdit }"

    /**
     * Must equal the name after `query` in OPERATION_DOCUMENT, which is scheduledMessages.
     */
    const val OPERATION_NAME: String = "scheduledMessages"
  }
}
