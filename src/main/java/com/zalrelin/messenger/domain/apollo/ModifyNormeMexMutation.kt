package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyNormeMexMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyNormeMexMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyNormeMexMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

/**
 * Wraps the modifyNormeMex mutation. crop, height and width are never used by the mutation
 * field itself. They only reach the thumbnail image selection inside the Attachment fragment. Left
 * as Optional.Absent, they are omitted from the variables rather than sent as null.
 */
data class ModifyNormeMexMutation(
    val input: ModifyNormeMexGroupInput,
    val crop: Optional<Boolean?> = Optional.Absent,
    val height: Optional<Int?> = Optional.Absent,
    val width: Optional<Int?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<ModifyNormeMexMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<ModifyNormeMexMutation.Data> =
        ModifyNormeMexMutation_ResponseAdapter.Data.obj()

    /**
     * Variables are written by the generated adapter, so Absent optionals are skipped and the
     * non-null input is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ModifyNormeMexMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root field is "data" of the Mutation type, and its selections must mirror
     * OPERATION_DOCUMENT. The normalized cache uses them to read and write this response.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Mutation.type)
            .selections(ModifyNormeMexMutationSelections.__root)
            .build()

    /**
     * success is always present, while the other three fields may be null. normeMexGroup can
     * be null even on success, so callers check it separately from errorCode and errorMessage.
     */
    data class ModifyNormeMexGroup(
        val normeMexGroup: NormeMexGroup?,
        val errorCode: ModifyNormeMexGroupErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )

    /**
     * __typename is kept beside the fragment data because the selection spreads
     * ...NormeMexGroup with __typename. The adapter reads it to decide the concrete type.
     */
    data class NormeMexGroup(
        val __typename: String,
        val normeMexGroup: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup,
    )

    /**
     * modifyNormeMexGroup is non-null, so a response missing it fails in the adapter instead
     * of producing a Data.
     */
    data class Data(
        val modifyNormeMexGroup: ModifyNormeMexGroup,
    ) : com.apollographql.apollo3.api.Mutation.Data

    companion object {
        /**
         * The getter builds a fresh string on each call instead of holding a constant. It must
         * contain every fragment reached from NormeMexGroup, transitively, because the server
         * rejects a document whose spreads name fragments it does not define.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation modifyNormeMex(\$input: ModifyNormeMexGroupInput!, \$crop: Boolean, \$height: Int, \$width: Int) { modifyNormeMexGroup(input: \$input) { normeMexGroup { __typename ...NormeMexGroup } errorCode errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment ContactLight on ContactInfo { id type value displayValue provisioned label owner { __typename ...PlainEntity id } callRecordingConfiguration aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Entity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal contacts { __typename ...ContactLight } endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: \$crop, width: \$width, height: \$height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Schedule on Schedule { enabled id name }  fragment AutoReplyThreadQueryExpression on ThreadQueryExpression { __typename ... on ThreadQueryExpressionContactTags { not tags } ... on ThreadQueryExpressionTags { not tags } }  fragment NormeMexGroup on NormeMexGroup { allowEdit actorEntityID enabled id title actor { __typename ...Entity id } messages { summary summaryMarkup textMarkup attachments { __typename ...Attachment } } schedule { __typename ...Schedule } triggers { __typename ... on AwayMessageNormeMexTrigger { endpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } filter { expressions { __typename ...AutoReplyThreadQueryExpression } } destination inboundChannel tags } ... on NewPatientNormeMexTrigger { inviteCodeID endpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } } } }"

        /**
         * This is paired with OPERATION_DOCUMENT. If the document text changes, this id must
         * change with it, or a server matching on the id may run a different query than the one
         * the response adapter expects.
         */
        const val OPERATION_ID: String =
            "d1321b40d8406aced9d283c35fb4d1866b353310196a78a14d17c288d00ccf82"

        /**
         * This must equal the operation name inside OPERATION_DOCUMENT, since servers may use it
         * to pick the operation.
         */
        const val OPERATION_NAME: String = "modifyNormeMex"
    }
}
