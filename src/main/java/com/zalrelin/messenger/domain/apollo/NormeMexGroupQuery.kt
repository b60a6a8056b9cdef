/*
 * Defines an Apollo query that fetches one NormeMexGroup by id and tells the Apollo runtime how to
 * send and read it. The runtime gets the operation's identity from id, document and name. It
 * writes the request variables through serializeVariables and parses the JSON reply into Data
 * through adapter. It walks the selection tree from rootField. The response nests twice, so
 * callers reach the fragment model as data.normeMexGroup.normeMexGroup.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.adapter.NormeMexGroupQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.NormeMexGroupQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.NormeMexGroupQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * Apollo operation that loads one auto-responder group by id. crop, height and width are sent only
 * to size the ImageAttachment thumbnail inside the NormeMexGroup fragment; the full image
 * ignores them.
 */
data class NormeMexGroupQuery(
  val id: String,
  val crop: Optional<Boolean?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  val width: Optional<Int?> = Optional.Absent,
) : ApolloQuery<NormeMexGroupQuery.Data> {
  /**
   * Returns the same fixed constant for every instance, so changing id, crop, height or width
   * never changes the operation's identifier.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full query text, and callers need not add any fragment definitions. The text holds
   * every fragment that the NormeMexGroup fragment spreads, directly or through other fragments,
   * because GraphQL rejects a document that refers to an undefined fragment.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must match the operation name written after the word query in OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // The whole query object is passed, so the variables adapter reads id, crop, height and width
    // from this instance. The Optional fields keep a variable left out (Absent) apart from one
    // given explicitly, null included.
    NormeMexGroupQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Wraps the Data adapter so it reads a JSON object. The false argument picks the unbuffered
   * form, which reads fields in the order they arrive.
   */
  override fun adapter(): Adapter<Data> = NormeMexGroupQuery_ResponseAdapter.Data.obj(false)

  /**
   * Roots the tree at a field named data of the schema's Query type. It hangs the selections of
   * this operation below it, so Apollo can match response fields to the selection set.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = Query.type)
      .selections(NormeMexGroupQuerySelections.__root).build()

  /**
   * normeMexGroup is non-null, so a response where it is null fails to parse instead of
   * producing Data.
   */
  data class Data(
    val normeMexGroup: NormeMexGroup,
  ) : ApolloQuery.Data

  /**
   * Keeps __typename next to the fragment model because the query selects __typename beside the
   * ...NormeMexGroup spread. All group fields come from the fragment class, not from this wrapper.
   */
  data class NormeMexGroup(
    val __typename: String,
    val normeMexGroup: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup,
  )

  /**
   * These constants are shared by all instances and back the id, document and name overrides.
   */
  companion object {
    const val OPERATION_ID: String =
        "29bfc2faff16f1e0fce9d8f1df281449555cdf5b7525353acffc36ec55a712b3"

    /**
     * Each ${'$'} inserts a literal dollar sign, since a bare $ would start a Kotlin string
     * template. The only declared variable the schema requires is id (ID!). The thumbnail alias of
     * image is the one place crop, width and height are used. The full alias selects the same
     * image field with no arguments.
     */
    val OPERATION_DOCUMENT: String
      get() = "query normeMexGroup(${'$'}id: ID!, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int) { normeMexGroup(id: ${'$'}id) { __typename ...NormeMexGroup } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment ContactLight on ContactInfo { id type value displayValue provisioned label owner { __typename ...PlainEntity id } callRecordingConfiguration aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Entity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal contacts { __typename ...ContactLight } endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Schedule on Schedule { enabled id name }  fragment AutoReplyThreadQueryExpression on ThreadQueryExpression { __typename ... on ThreadQueryExpressionContactTags { not tags } ... on ThreadQueryExpressionTags { not tags } }  fragment NormeMexGroup on NormeMexGroup { allowEdit actorEntityID enabled id title actor { __typename ...Entity id } messages { summary summaryMarkup textMarkup attachments { __typename ...Attachment } } schedule { __typename ...Schedule } triggers { __typename ... on AwayMessageNormeMexTrigger { endpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } filter { expressions { __typename ...AutoReplyThreadQueryExpression } } destination inboundChannel tags } ... on NewPatientNormeMexTrigger { inviteCodeID endpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } } } }"

    /**
     * Must equal the name in the query header of OPERATION_DOCUMENT, normeMexGroup.
     */
    const val OPERATION_NAME: String = "normeMexGroup"
  }
}
