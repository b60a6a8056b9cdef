/*
 * Describes the aiTranscription GraphQL query for the Apollo Kotlin client. An instance carries
 * transcriptionJobID, and serializeVariables writes it as the ID! variable. The response adapter
 * from adapter() parses the reply into Data. The server result is nullable and polymorphic, and
 * only its AudioAttachment branch is selected, so parsed data nests AiTranscription, then
 * OnAudioAttachment, then the AudioAttachment fragment. rootField() exposes the same selection
 * tree, rooted at the Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AiTranscriptionQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AiTranscriptionQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment
import com.zalrelin.messenger.domain.apollo.selections.AiTranscriptionQuerySelections
import com.apollographql.apollo3.api.json.JsonWriter

import java.io.IOException

data class AiTranscriptionQuery(
  val transcriptionJobID: String,
) : Query<AiTranscriptionQuery.Data> {
  /**
   * Null when the server returns null for aiTranscription, so callers must check it before
   * reaching any attachment data.
   */
  data class Data(
    val aiTranscription: AiTranscription?,
  ) : Query.Data

  /**
   * __typename records the concrete type of the result; the AudioAttachment fields are reached
   * only through onAudioAttachment.
   */
  data class AiTranscription(
    val __typename: String,
    val onAudioAttachment: OnAudioAttachment,
  )

  /**
   * Holds the inline-fragment branch; audioAttachment carries the whole AudioAttachment fragment,
   * including its transcription, that transcription's summarization, and the recording metadata.
   */
  data class OnAudioAttachment(
    val __typename: String,
    val audioAttachment: AudioAttachment,
  )

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the generated Data adapter so Data is read from and written to a JSON object.
   */
  override fun adapter(): Adapter<Data> = AiTranscriptionQuery_ResponseAdapter.Data.obj()

  /**
   * The selections in AiTranscriptionQuerySelections must list the same fields as
   * OPERATION_DOCUMENT, including every nested fragment.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrelin.messenger.domain.apollo.type.Query.type
  )
    .selections(AiTranscriptionQuerySelections.__root)
    .build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes transcriptionJobID as the only variable; because the variable is declared ID!, it
    // must not be null.
    AiTranscriptionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String =
        "56056159b3eedfd9401d676a706b1f223d3b88bcbd10b9f495a7dabef6b7480b"

    /**
     * One literal holds the query and then four fragment definitions, since AudioAttachment pulls
     * in AITranscription, which pulls in AISummarization and ConfirmableButtonMetadata; \$ is
     * escaped so Kotlin does not treat $transcriptionJobID as a template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query aiTranscription(\$transcriptionJobID: ID!) { aiTranscription(transcriptionJobID: \$transcriptionJobID) { __typename ... on AudioAttachment { __typename ...AudioAttachment } } }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }"

    const val OPERATION_NAME: String = "aiTranscription"
  }
}
