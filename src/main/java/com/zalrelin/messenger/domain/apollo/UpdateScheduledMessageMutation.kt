/*
 * Describes one GraphQL mutation that updates a scheduled message for the Apollo Kotlin client,
 * and maps its JSON reply into typed Kotlin data. A caller builds UpdateScheduledMessageMutation
 * with the required input and, optionally, the thumbnail sizing values. It then hands it to
 * Apollo. Apollo reads the document text, name and id from the companion constants and writes the
 * variables through the generated variables adapter. It parses the reply with the response adapter
 * into Data, whose payload carries a success flag, optional error details and the updated
 * scheduled messages.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateScheduledMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateScheduledMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateScheduledMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduledMessageInput
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Only input is required. crop, height and width default to Optional.Absent, which in Apollo means
 * "not supplied" and differs from Optional.Present(null). In the document these three reach only
 * the ImageAttachment thumbnail field inside the Attachment fragment, so they shape thumbnail
 * images and have no effect on the update itself.
 */
data class UpdateScheduledMessageMutation(
    val input: UpdateScheduledMessageInput,
    val crop: Optional<Boolean?> = Optional.Absent,
    val height: Optional<Int?> = Optional.Absent,
    val width: Optional<Int?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<UpdateScheduledMessageMutation.Data> {
    /**
     * Apollo calls id(), document() and name() when building the request. Each returns its
     * companion constant, so instances that differ only in variables share the same values.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes the variables object for the request. Writing is delegated to the generated adapter,
     * which receives this whole instance, so a new constructor parameter has no effect on the
     * request until that adapter writes it.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        UpdateScheduledMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads a JSON object. This is the adapter Apollo
     * uses to turn the reply's data object into Data.
     */
    override fun adapter(): Adapter<Data> =
        UpdateScheduledMessageMutation_ResponseAdapter.Data.obj()

    /**
     * Describes the selection tree rooted at a field named "data" of the Mutation root type. The
     * selections come from the generated selections object and must match the selection set in
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
        .selections(UpdateScheduledMessageMutationSelections.__root)
        .build()

    /**
     * The updateScheduledMessage field is non-null here, so a reply whose data lacks it cannot be
     * parsed into this class.
     */
    data class Data(
        val updateScheduledMessage: UpdateScheduledMessage
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * Outcome of the update. success is always present. errorCode, errorMessage and
     * scheduledMessages are nullable, so callers should read success first and not assume a list
     * or error details exist.
     */
    data class UpdateScheduledMessage(
        val scheduledMessages: List<ScheduledMessage>?,
        val errorCode: ScheduleMessageErrorCode?,
        val errorMessage: String?,
        val success: Boolean
    )

    /**
     * Each list item keeps the __typename the document requests alongside the ScheduledMessage
     * fragment fields. The fragment class is referenced by its full name because it shares this
     * nested class's simple name.
     */
    data class ScheduledMessage(
        val __typename: String,
        val scheduledMessage: com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage
    )

    companion object {
        /**
         * Fixed identifier returned by id().
         */
        const val OPERATION_ID: String = "8e3653c972723375ab13ad2ad6a7916f70b127fa7ca6163711bb0c4e0145d515"

        /**
         * The GraphQL document sent to the server, including the fragments it uses.
         */
        val OPERATION_DOCUMENT: String
            get() =
                """mutation updateScheduledMessage(${'$'}input: UpdateScheduledMessageInput!, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int) { updateScheduledMessage(input: ${'$'}input) { scheduledMessages { __typename ...ScheduledMessage } errorCode errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }  fragment ScheduledMessage on ScheduledMessage { id scheduledForTimestamp threadItem { __typename ...ThreadItem } allowDelete allowEdit }""".trimIndent()

        /**
         * Must equal the operation name declared in OPERATION_DOCUMENT, "mutation
         * updateScheduledMessage(...)". name() returns it for the request.
         */
        const val OPERATION_NAME: String = "updateScheduledMessage"
    }
}
