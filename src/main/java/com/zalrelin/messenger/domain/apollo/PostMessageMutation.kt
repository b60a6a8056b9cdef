/*
 * Describes one GraphQL mutation that posts a message and returns the posted thread item, and
 * carries everything an Apollo client needs to send it and read the reply. The constructor holds
 * the variables, and serializeVariables hands them to the generated variables adapter, which
 * writes them as JSON. The companion object supplies the operation name, the id and the full query
 * text, and the matching overrides return those values. The response adapter decodes a reply into
 * the nested Data, PostMessage, ItemEdge and Node classes.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.PostMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.PostMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.domain.apollo.selections.PostMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.PostMessageInput
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Only input is required. crop, height and width default to Optional.Absent, which leaves the
 * variable out of the request entirely. Present(null) instead sends an explicit null. In the
 * document these three feed only the thumbnail image of an ImageAttachment, so they shape the
 * returned thumbnail and have no effect on the post itself.
 */
data class PostMessageMutation(
    val input: PostMessageInput,
    val crop: Optional<Boolean?> = Optional.Absent,
    val height: Optional<Int?> = Optional.Absent,
    val width: Optional<Int?> = Optional.Absent
) : ApolloMutation<PostMessageMutation.Data> {

    companion object {
        /**
         * Returned unchanged by id(). It must stay paired with OPERATION_DOCUMENT, because a
         * client that sends operations by id relies on the server resolving this value to the same
         * query text.
         */
        const val OPERATION_ID = "3bdf39f59baa5a622b2461d7dd56fcd4bf8502afe59618d6d89b326ae76c1d23"
        const val OPERATION_NAME = "postMessage"

        /**
         * The getter returns the same literal on every access. It holds the mutation followed by
         * every fragment it spreads, directly or through other fragments, so each spread used here
         * must have its definition in the string. Each \$ escapes Kotlin string templating so the
         * GraphQL variable names stay literal. The full image alias takes no arguments, while the
         * thumbnail alias passes crop, width and height.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation postMessage(\$input: PostMessageInput!, \$crop: Boolean, \$height: Int, \$width: Int) { postMessage(input: \$input) { errorMessage success itemEdge { node { __typename ...ThreadItem } cursor } uuid } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: \$crop, width: \$width, height: \$height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }"
    }

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    /**
     * Wraps the generated Data adapter as an object adapter, with its buffered flag set to false.
     */
    override fun adapter(): Adapter<Data> = PostMessageMutation_ResponseAdapter.Data.obj(false)

    /**
     * Builds a root field named data of the schema Mutation type, with the generated root
     * selections. Apollo uses it to walk the response against the selection set. It must describe
     * the same fields as the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
        .selections(PostMessageMutationSelections.__root)
        .build()

    /**
     * Delegates to the generated adapter, which always writes input. It writes crop, height and
     * width only when they are not Absent.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PostMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * postMessage is non-nullable, so a reply without that field cannot be parsed into this class.
     */
    data class Data(
        val postMessage: PostMessage,
    ) : ApolloMutation.Data

    /**
     * Only success is non-nullable. errorMessage, itemEdge and uuid may each be null, so callers
     * should null-check itemEdge, for example when the reply carries an errorMessage instead of a
     * posted item.
     */
    data class PostMessage(
        val errorMessage: String?,
        val success: Boolean,
        val itemEdge: ItemEdge?,
        val uuid: String?,
    )

    /**
     * When the edge is present, both node and cursor must be present too.
     */
    data class ItemEdge(
        val node: Node,
        val cursor: String,
    )

    /**
     * Keeps the concrete __typename next to the ThreadItem fragment data, which the response
     * adapter reads into threadItem. The fragment's data field is itself a union of Message,
     * RedactedMessage and MessageUpdate, selected by its own __typename.
     */
    data class Node(
        val __typename: String,
        val threadItem: ThreadItem
    )
}
