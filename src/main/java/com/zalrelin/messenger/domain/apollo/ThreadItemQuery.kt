/*
 * Describes one GraphQL query that fetches a single thread item by id, for the Apollo Kotlin
 * runtime. The data class carries the variables. The runtime takes the operation text, id and name
 * from the companion constants, writes the variables through the generated variables adapter, and
 * parses the reply through the response adapter into Data. Data's nested ThreadItem holds the
 * typename and the shared ThreadItem fragment. The crop, height and width variables reach only the
 * thumbnail image inside image attachments, so they shape that one field and nothing else in the
 * result.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadItemQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadItemQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ThreadItemQuerySelections
import java.io.IOException

/**
 * id is required and matches the non-null ID! variable. The three image arguments default to
 * Optional.Absent, which Optional keeps apart from Optional.Present(null), so a caller can leave a
 * variable out rather than give it as null. For example, ThreadItemQuery("x", width =
 * Optional.Present(200)) sets only the width used for the thumbnail.
 */
data class ThreadItemQuery(
    val id: String,
    val crop: Optional<Boolean?> = Optional.Absent,
    val height: Optional<Int?> = Optional.Absent,
    val width: Optional<Int?> = Optional.Absent
) : Query<ThreadItemQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this instance to the generated variables adapter so it can read id, crop, height and
     * width. The customScalarAdapters are forwarded unchanged, and any IOException from the writer
     * propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = ThreadItemQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * obj() wraps the generated Data adapter as an object adapter, so the response's data object
     * is read into Data.
     */
    override fun adapter(): Adapter<Data> = ThreadItemQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the selection tree rooted at a field named data of the schema's Query type from the
     * generated selections. It has to agree with the fields in OPERATION_DOCUMENT, since both
     * describe the same result.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
  .selections(ThreadItemQuerySelections.__root)
  .build()

    data class Data(
        val threadItem: ThreadItem
    ) : Query.Data

    /**
     * Pairs the concrete __typename sent by the server with the parsed ThreadItem fragment,
     * matching the selection threadItem { __typename ...ThreadItem }.
     */
    data class ThreadItem(
        val __typename: String,
        val threadItem: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
    )

    companion object {
        /**
         * Fixed operation identifier returned by id(). It is kept here as an opaque string, and
         * nothing in this file derives it from the text.
         */
        const val OPERATION_ID: String = "23d20369795b770ec4422e876d2277a71419f52eebfaba80bdd9247095eba110"

        val OPERATION_DOCUMENT: String
            get() {
                // The dollar signs are escaped so Kotlin does not read $id and the others as
                // string templates, and the text keeps them literally. The ThreadItem fragment's
                // data union covers Message, RedactedMessage and MessageUpdate, while a
                // MessageUpdate's nested ThreadItemUpdate covers only Message and RedactedMessage.
                // The ImageAttachment branch asks for the image twice: as full with no arguments,
                // and as thumbnail with the crop, width and height variables.
                return "query threadItem(\$id: ID!, \$crop: Boolean, \$height: Int, \$width: Int) { threadItem(id: \$id) { __typename ...ThreadItem } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: \$crop, width: \$width, height: \$height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }"
            }

        /**
         * Matches the operation name in the query text and is returned by name().
         */
        const val OPERATION_NAME: String = "threadItem"
    }
}
