/*
 * Describes one GraphQL read that loads a single message, its thread, and pages of thread items on
 * both sides of it in one request. The constructor properties are the operation's variables.
 * serializeVariables hands the instance to the variables adapter, while document(), name() and
 * id() return the text, name and identifier held in the companion object. The adapter from
 * adapter() parses the response into the nested Data types, whose four fields mirror the four
 * aliased root selections. The thread is selected three times under different aliases, all with
 * the same threadId, so one round trip yields the thread details plus the items before and after
 * the given cursors.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.FocusedMessageQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.FocusedMessageQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.domain.apollo.selections.FocusedMessageQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * messageId and threadId are required, declared as ID! in the document. The other seven default to
 * Optional.Absent, which leaves a variable unset, unlike Optional.Present(null), which carries an
 * explicit null. crop, width and height reach only the thumbnail image in the Attachment fragment.
 * before and last drive the backward page, and after and first drive the forward page. Because
 * this is a data class, two queries built with equal variables compare equal.
 */
data class FocusedMessageQuery(
    val messageId: String,
    val threadId: String,
    val crop: Optional<Boolean?> = Optional.Absent,
    val height: Optional<Int?> = Optional.Absent,
    val width: Optional<Int?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<FocusedMessageQuery.Data> {
    /**
     * Returns the whole query text, including every fragment it spreads, not just the top-level
     * selection.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the generated Data adapter so that Data is read from and written to a JSON
     * object.
     */
    override fun adapter(): Adapter<Data> = FocusedMessageQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root field named "data" of type Query. Its selection tree comes from
     * FocusedMessageQuerySelections.__root and describes in structured form the same fields that
     * the document text selects.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(FocusedMessageQuerySelections.__root)
        .build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passing this makes the constructor properties the values written. Any IOException from
        // the writer propagates to the caller, as the @Throws annotation declares for Java
        // callers.
        FocusedMessageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The field names match the aliases focusedMessage, thread, before and after in the document.
     * All four are typed non-null, and before and after are separate views of the same thread.
     */
    data class Data(
        val focusedMessage: FocusedMessage,
        val thread: Thread,
        val before: Before,
        val after: After
    ) : com.apollographql.apollo3.api.Query.Data
    /**
     * The root uses node(id:), which can resolve to any type with an id. onThreadItem is nullable
     * because the inline fragment applies only when the returned object is a ThreadItem.
     */
    data class FocusedMessage(
        val __typename: String,
        val id: String,
        val onThreadItem: OnThreadItem?
    )
    /**
     * Wraps the ThreadItem fragment data for the focused message. The item's payload, such as a
     * Message, RedactedMessage or MessageUpdate, is nested inside threadItem.
     */
    data class OnThreadItem(
        val __typename: String,
        val threadItem: ThreadItem
    )
    /**
     * queryThread holds the QueryThread fragment: thread metadata, permissions, members, endpoints
     * and post options. id and __typename are selected alongside it.
     */
    data class Thread(
        val __typename: String,
        val id: String,
        val queryThread: QueryThread
    )
    /**
     * Its fragment selects items(before: $before, last: $last) with pageInfo and edges. Under the
     * usual connection semantics, a before cursor with last = 20 asks for up to 20 items preceding
     * that cursor. Each edge pairs a ThreadItem node with its cursor.
     */
    data class Before(
        val __typename: String,
        val id: String,
        val threadBefore: ThreadBefore
    )
    /**
     * This is the forward counterpart of Before and selects items(after: $after, first: $first).
     * With first = 20 and an after cursor, it asks for up to 20 items following that cursor.
     * pageInfo.hasNextPage tells whether more follow.
     */
    data class After(
        val __typename: String,
        val id: String,
        val threadAfter: ThreadAfter
    )
    companion object {
        /**
         * Fixed identifier returned by id() for this operation.
         */
        const val OPERATION_ID: String = "050294b3ecc30f3b35f49a78df51039d31bcadf69991addd7830a71a9f71b96d"

        /**
         * Declared with a getter rather than const. Each \$ escape keeps the dollar sign literal,
         * so variables such as $messageId reach the server as GraphQL variables instead of being
         * read as Kotlin string templates. The variable list declares the same nine names as the
         * constructor.
         */
        val OPERATION_DOCUMENT: String get() = "query FocusedMessage(\$messageId: ID!, \$threadId: ID!, \$crop: Boolean, \$height: Int, \$width: Int, \$before: String, \$after: String, \$first: Int, \$last: Int) { focusedMessage: node(id: \$messageId) { __typename id ... on ThreadItem { __typename ...ThreadItem } } thread: thread(id: \$threadId) { __typename ...QueryThread id } before: thread(id: \$threadId) { __typename ...threadBefore id } after: thread(id: \$threadId) { __typename ...threadAfter id } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: \$crop, width: \$width, height: \$height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }  fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } }  fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } }  fragment CallableIdentity on CallableIdentity { name entity { id displayName __typename } endpointsV2 { __typename ...Endpoint id addressableValue channel displayValue isInternal } }  fragment QueryThread on Thread { currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } id lastMessageTimestamp title subject subtitle unread unreadReference allowAddMembers allowDelete allowInvitePatientToSecureThread allowLeave allowRemoveMembers allowArchive allowUpdateSubject readOnly alwaysAllowOutboundCommunication composerEmptyState { buttonText buttonURL message } externalMessageBlockingOverlay { message } avatar { __typename ...Avatar } invitationBanner { hasPendingInvite } isPatientThread isTeamThread archived starred shareableDeeplink emptyStateTextMarkup typeIndicator tags availableEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } isSecure postOptions { __typename ...PostOptions } scheduledMessages { id } members { id __typename } callableIdentities { __typename ...CallableIdentity } primaryEntity { __typename ...EntityDetail contacts { type value displayValue isBlocked } id } assignedToEntity { __typename ...EntityDetail id } savedThreadQueries { id __typename } participants { participants { endpoint { id channel isInternal displayValue addressableValue __typename } entity { __typename id entityProfile { id } } } } channel __typename }  fragment PageInfo on PageInfo { hasPreviousPage hasNextPage }  fragment threadBefore on Thread { items(before: \$before, last: \$last) { pageInfo { __typename ...PageInfo } edges { node { __typename ...ThreadItem } cursor } } id __typename }  fragment threadAfter on Thread { items(after: \$after, first: \$first) { pageInfo { __typename ...PageInfo } edges { node { __typename ...ThreadItem } cursor } } id __typename }"

        /**
         * Returned by name(). It matches the name after "query" in the document text.
         */
        const val OPERATION_NAME: String = "FocusedMessage"
    }
}
