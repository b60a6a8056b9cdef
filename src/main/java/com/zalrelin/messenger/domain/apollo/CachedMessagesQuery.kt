/*
 * Describes a GraphQL query that fetches one message by ID, plus a page of thread items and the
 * thread's security flag, and maps the JSON response into nested Kotlin data classes. Apollo calls
 * id(), document() and name() to identify the operation. It calls serializeVariables() to send the
 * constructor values and adapter() to parse the reply into Data. rootField() gives Apollo's
 * normalized cache the same selection tree so it can read and write the result. The nested classes
 * mirror the three aliased root fields in OPERATION_DOCUMENT.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CachedMessagesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CachedMessagesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.domain.apollo.selections.CachedMessagesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds the query variables. Because this is a data class, equality and hashCode cover all seven
 * variables, so two queries match only when every ID and Optional matches. Optional.Absent leaves
 * a variable out of the request, while Optional.Present(null) sends an explicit null. crop, height
 * and width feed the thumbnail image arguments in the Attachment fragment. before and last feed
 * the items(before:, last:) paging in the threadBefore fragment.
 */
data class CachedMessagesQuery(
  val messageId: String,
  val threadId: String,
  val crop: Optional<Boolean?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  val width: Optional<Int?> = Optional.Absent,
  val before: Optional<String?> = Optional.Absent,
  val last: Optional<Int?> = Optional.Absent,
) : ApolloQuery<CachedMessagesQuery.Data> {
  /**
   * Returns OPERATION_ID, the fixed identifier Apollo uses for this operation alongside
   * document().
   */
  override fun id(): String = OPERATION_ID

  /**
   * Each call evaluates the OPERATION_DOCUMENT getter. The result must declare every variable that
   * serializeVariables writes, or the server rejects the request.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes the fields of this instance into the JSON
   * variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CachedMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Wraps the Data response adapter with obj(), so the top-level response is read as a JSON object
   * into Data.
   */
  override fun adapter(): Adapter<Data> = CachedMessagesQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named "data" of the Query type, carrying the selection tree from
   * CachedMessagesQuerySelections.__root. This tree must stay in step with OPERATION_DOCUMENT for
   * cache reads and writes to line up.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(CachedMessagesQuerySelections.__root)
    .build()
  }

  /**
   * Result of node(id: messageId). The node can be any type, so onThreadItem is non-null only when
   * the returned __typename matches the "... on ThreadItem" condition. Otherwise only __typename
   * and id are filled.
   */
  data class LastCachedMessage(
    val __typename: String,
    val id: String,
    val onThreadItem: OnThreadItem?,
  )

  /**
   * Present only for ThreadItem nodes. It carries the full ThreadItem fragment, including actor
   * and message data.
   */
  data class OnThreadItem(
    val __typename: String,
    val threadItem: ThreadItem,
  )

  /**
   * Result of the alias before: thread(id: threadId). threadBefore holds the page of items
   * selected by the before and last variables, with pageInfo and edge cursors for further paging.
   */
  data class Before(
    val __typename: String,
    val id: String,
    val threadBefore: ThreadBefore,
  )

  /**
   * Result of the alias thread: thread(id: threadId). It reads the same thread as Before but
   * selects only isSecure, id and __typename.
   */
  data class Thread(
    val isSecure: Boolean,
    val id: String,
    val __typename: String,
  )

  /**
   * All three fields are non-null, so parsing expects every aliased root field in the response.
   * Before and Thread describe the same thread ID through two separate aliases.
   */
  data class Data(
    val lastCachedMessage: LastCachedMessage,
    val before: Before,
    val thread: Thread,
  ) : ApolloQuery.Data

  /**
   * Holds the values returned by id(), document() and name().
   */
  companion object {
    /**
     * Fixed identifier returned by id(). It must change together with the document text it belongs
     * to.
     */
    const val OPERATION_ID: String =
        "2e654068006715e5d826b35f52e5ecdd85d8fc00832d45060f661733a20b9fe4"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CachedMessages(${'$'}messageId: ID!, ${'$'}threadId: ID!, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int, ${'$'}before: String, ${'$'}last: Int) { lastCachedMessage: node(id: ${'$'}messageId) { __typename id ... on ThreadItem { __typename ...ThreadItem } } before: thread(id: ${'$'}threadId) { __typename ...threadBefore id } thread: thread(id: ${'$'}threadId) { isSecure id __typename } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }  fragment PageInfo on PageInfo { hasPreviousPage hasNextPage }  fragment threadBefore on Thread { items(before: ${'$'}before, last: ${'$'}last) { pageInfo { __typename ...PageInfo } edges { node { __typename ...ThreadItem } cursor } } id __typename }"

    /**
     * Operation name returned by name(). It matches the name after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "CachedMessages"
  }
}
