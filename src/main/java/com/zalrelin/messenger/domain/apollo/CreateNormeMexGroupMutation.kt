package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateNormeMexGroupMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateNormeMexGroupMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateNormeMexGroupMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException

/**
 * Wraps one createNormeMexGroup mutation. Only input is required. Leaving crop, height or
 * width as Optional.Absent omits that variable from the request, so the server applies the
 * thumbnail field's own defaults.
 */
data class CreateNormeMexGroupMutation(
    val input: CreateNormeMexGroupInput,
    val crop: Optional<Boolean?> = Optional.Absent,
    val height: Optional<Int?> = Optional.Absent,
    val width: Optional<Int?> = Optional.Absent
) : ApolloMutation<CreateNormeMexGroupMutation.Data> {
    /**
     * Returns the whole query text, including every fragment that NormeMexGroup uses either
     * directly or through other fragments.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Writes the input, crop, height and width variables in the form the document declares. Absent
     * optionals are not written.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CreateNormeMexGroupMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so the response is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = CreateNormeMexGroupMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is typed as Mutation and carries the generated selection set. Its field
     * structure is expected to match the fields requested in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Mutation.type).selections(
            selections = CreateNormeMexGroupMutationSelections.__root).build()

    data class Data(
        val createNormeMexGroup: CreateNormeMexGroup
    ) : ApolloMutation.Data

    /**
     * A failed create can still come back as a normal response. success is the only non-null flag,
     * and normeMexGroup, errorCode and errorMessage may each be null, so callers should check
     * success before using the group.
     */
    data class CreateNormeMexGroup(
        val normeMexGroup: NormeMexGroup?,
        val errorCode: CreateNormeMexGroupErrorCode?,
        val errorMessage: String?,
        val success: Boolean
    )

    /**
     * __typename is requested alongside the fragment spread so the response adapter can read the
     * NormeMexGroup fragment fields out of the same JSON object.
     */
    data class NormeMexGroup(
        val __typename: String,
        val normeMexGroup: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
    )

    companion object {
        /**
         * Hash identifying the operation, used when the request is sent by id instead of document
         * text. It must match OPERATION_DOCUMENT exactly; editing the document text without
         * updating this id makes the two disagree.
         */
        const val OPERATION_ID: String = "67fd64893e72fb9e8ce025703ffa27d764080b917ceab826b9ef81b46e3945be"

        const val OPERATION_NAME: String = "createNormeMexGroup"

        /**
         * crop, height and width are declared here only so the Attachment fragment can pass them
         * to the thumbnail image field; the createNormeMexGroup field itself takes only
         * input. The full image alias requests no arguments, so these variables never affect it.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation createNormeMexGroup(\$input: CreateNormeMexGroupInput!, \$crop: Boolean, \$height: Int, \$width: Int) { createNormeMexGroup: createNormeMexGroup(input: \$input) { normeMexGroup { __typename ...NormeMexGroup } errorCode errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment ContactLight on ContactInfo { id type value displayValue provisioned label owner { __typename ...PlainEntity id } callRecordingConfiguration aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Entity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal contacts { __typename ...ContactLight } endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: \$crop, width: \$width, height: \$height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Schedule on Schedule { enabled id name }  fragment AutoReplyThreadQueryExpression on ThreadQueryExpression { __typename ... on ThreadQueryExpressionContactTags { not tags } ... on ThreadQueryExpressionTags { not tags } }  fragment NormeMexGroup on NormeMexGroup { allowEdit actorEntityID enabled id title actor { __typename ...Entity id } messages { summary summaryMarkup textMarkup attachments { __typename ...Attachment } } schedule { __typename ...Schedule } triggers { __typename ... on AwayMessageNormeMexTrigger { endpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } filter { expressions { __typename ...AutoReplyThreadQueryExpression } } destination inboundChannel tags } ... on NewPatientNormeMexTrigger { inviteCodeID endpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } } } }"
    }
}
