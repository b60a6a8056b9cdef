/*
 * Defines the Apollo GraphQL query that loads one thread by id together with one page of its
 * items, and the typed shape of the reply. A caller builds ThreadQuery with the thread id and any
 * paging or thumbnail options. The Apollo runtime then reads the operation id, document and name
 * from the companion constants, writes the variables through ThreadQuery_VariablesAdapter, and
 * parses the reply through ThreadQuery_ResponseAdapter into Data. Data mirrors the two aliased
 * selections in the document: thread carries the QueryThread fragment, and items carries the paged
 * connection whose edges wrap ThreadItem fragments.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.domain.apollo.selections.ThreadQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * Only id is required. The paging arguments before, after, first and last reach only the items
 * connection, while crop, height and width reach only the thumbnail image inside the Attachment
 * fragment. Optional.Absent leaves an argument unset, which Apollo keeps distinct from
 * Optional.Present(null), an explicit null. As a data class, two queries with equal arguments
 * compare equal.
 */
data class ThreadQuery(val id: String, val before: Optional<String?> = Optional.Absent, val after: Optional<String?> = Optional.Absent, val first: Optional<Int?> = Optional.Absent, val last: Optional<Int?> = Optional.Absent, val crop: Optional<Boolean?> = Optional.Absent, val height: Optional<Int?> = Optional.Absent, val width: Optional<Int?> = Optional.Absent) : ApolloQuery<ThreadQuery.Data> {
  /**
   * The same constant is returned for every argument set; only the variables differ between
   * instances.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The text includes every fragment definition after the operation, so each ...Fragment spread in
   * it can be resolved.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole query object is handed to the variables adapter, which writes this instance's
   * arguments as the JSON variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ThreadQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The Data response adapter is wrapped with obj() so the reply is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ThreadQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of GraphQL type Query, with its selection
   * tree taken from ThreadQuerySelections.__root; that tree has to match the fields requested in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query.type
      ).selections(ThreadQuerySelections.__root).build()

  /**
   * Both properties come from the same thread(id:) field, fetched twice under the aliases thread
   * and items, so both describe the thread named by id. Both are non-null types.
   */
  data class Data(
    val thread: Thread,
    val items: Items,
  ) : ApolloQuery.Data

  /**
   * Header data for the thread, held through the QueryThread fragment beside its id and
   * __typename.
   */
  data class Thread(
    val __typename: String,
    val id: String,
    val queryThread: QueryThread,
  )

  /**
   * The second alias of the thread. Its items property is the paged connection, and its id names
   * the same thread as Thread.id because both aliases pass the same id argument.
   */
  data class Items(
    val items: Items1,
    val id: String,
    val __typename: String,
  )

  /**
   * One page of thread items, bounded by before, after, first and last. The edges list keeps the
   * order of the reply and can be empty.
   */
  data class Items1(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * The nested pageInfo holds only hasPreviousPage and hasNextPage, per the PageInfo fragment, and
   * tells the caller whether paging with before or after can return more items.
   */
  data class PageInfo(
    val __typename: String,
    val pageInfo: com.zalrelin.messenger.domain.apollo.fragment.PageInfo,
  )

  /**
   * cursor is the value to send back as before or after to page from this edge. For example,
   * passing the last edge's cursor as after, with first = 20, asks for up to 20 items that follow
   * it.
   */
  data class Edge(
    val node: Node,
    val cursor: String,
  )

  /**
   * threadItem carries the ThreadItem fragment, whose data is a Message, a RedactedMessage or a
   * MessageUpdate. A MessageUpdate nests a ThreadItemUpdate whose data has no MessageUpdate case,
   * so the selection stops after one level.
   */
  data class Node(
    val __typename: String,
    val threadItem: ThreadItem,
  )

  companion object {
    const val OPERATION_ID: String = "488c5befd3682c8fded3c6adfa00f8307b7897ffa79bceeb805fc2a203dcf3b9"

    /**
     * Each ${'$'} is a Kotlin template that inserts a literal dollar sign, giving GraphQL variable
     * names such as $id. The operation comes first, followed by the fragment definitions, each
     * separated by two spaces. Inside the ImageAttachment case, full requests image with no
     * arguments, while the thumbnail alias passes crop, width and height.
     */
    val OPERATION_DOCUMENT: String = "query thread(${'$'}id: ID!, ${'$'}before: String, ${'$'}after: String, ${'$'}first: Int, ${'$'}last: Int, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int) { thread: thread(id: ${'$'}id) { __typename ...QueryThread id } items: thread(id: ${'$'}id) { items(before: ${'$'}before, after: ${'$'}after, first: ${'$'}first, last: ${'$'}last) { pageInfo { __typename ...PageInfo } edges { node { __typename ...ThreadItem } cursor } } id __typename } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } }  fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } }  fragment CallableIdentity on CallableIdentity { name entity { id displayName __typename } endpointsV2 { __typename ...Endpoint id addressableValue channel displayValue isInternal } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment QueryThread on Thread { currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } id lastMessageTimestamp title subject subtitle unread unreadReference allowAddMembers allowDelete allowInvitePatientToSecureThread allowLeave allowRemoveMembers allowArchive allowUpdateSubject readOnly alwaysAllowOutboundCommunication composerEmptyState { buttonText buttonURL message } externalMessageBlockingOverlay { message } avatar { __typename ...Avatar } invitationBanner { hasPendingInvite } isPatientThread isTeamThread archived starred shareableDeeplink emptyStateTextMarkup typeIndicator tags availableEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } isSecure postOptions { __typename ...PostOptions } scheduledMessages { id } members { id __typename } callableIdentities { __typename ...CallableIdentity } primaryEntity { __typename ...EntityDetail contacts { type value displayValue isBlocked } id } assignedToEntity { __typename ...EntityDetail id } savedThreadQueries { id __typename } participants { participants { endpoint { id channel isInternal displayValue addressableValue __typename } entity { __typename id entityProfile { id } } } } channel __typename }  fragment PageInfo on PageInfo { hasPreviousPage hasNextPage }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }"

    /**
     * Must equal the operation name written after the query keyword in OPERATION_DOCUMENT; name()
     * returns it.
     */
    const val OPERATION_NAME: String = "thread"
  }
}
