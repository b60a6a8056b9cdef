/*
 * Describes one GraphQL mutation that deletes a message and returns the resulting thread-item
 * change. The Apollo runtime takes the operation name and document text from the companion
 * constants, and writes the request variables through serializeVariables. It then reads the
 * response with adapter() into Data, then DeleteMessage, then an optional MessageUpdate that wraps
 * the shared MessageUpdate fragment. rootField supplies the selection tree for the same response
 * shape, rooted at the Mutation type. The document text, the selection tree, the two adapters and
 * these classes describe one shape, so a change to any of them must be matched in the others.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteMessageInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Only input is required. crop, height and width feed the thumbnail image(crop:, width:, height:)
 * selection inside the Attachment fragment. They default to Optional.Absent, which leaves a
 * variable out of the request. That differs from Optional.Present(null), which sends an explicit
 * null.
 */
data class DeleteMessageMutation(
  val input: DeleteMessageInput,
  val crop: Optional<Boolean?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  val width: Optional<Int?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<DeleteMessageMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID constant unchanged; nothing about it is computed from the
   * instance.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variable writing is delegated to the generated adapter, which receives this whole instance and
   * so reads input and the three optionals from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = DeleteMessageMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as Mutation, with
   * DeleteMessageMutationSelections.__root as its children, matching the top level of a GraphQL
   * response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  )
    .selections(DeleteMessageMutationSelections.__root)
    .build()

  data class Data(
    val deleteMessage: DeleteMessage,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * success is non-nullable here, while messageUpdate and errorMessage are nullable. Callers
   * therefore need to handle a result that has no update and no error text.
   */
  data class DeleteMessage(
    val messageUpdate: MessageUpdate?,
    val errorMessage: String?,
    val success: Boolean,
  )

  /**
   * The full package path is needed because this nested class is itself named MessageUpdate. A
   * bare reference here would resolve to this wrapper instead of the fragment type. __typename is
   * kept alongside the fragment data because the document selects it next to ...MessageUpdate.
   */
  data class MessageUpdate(
    val __typename: String,
    val messageUpdate: com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate,
  )

  companion object {
    const val OPERATION_ID: String =
        "d7e5b0e94ec56562baa16208f6bf59384775ed6f729d700b3f36a10e16dda957"

    const val OPERATION_NAME: String = "deleteMessage"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     * The fragments appended after the operation are those that MessageUpdate reaches through
     * ThreadItemUpdate, Message, Attachment and the others. Adding a field means editing this
     * text, the selections and the adapters together.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteMessage(${'$'}input: DeleteMessageInput!, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int) { deleteMessage(input: ${'$'}input) { messageUpdate { __typename ...MessageUpdate } errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }"
  }
}
