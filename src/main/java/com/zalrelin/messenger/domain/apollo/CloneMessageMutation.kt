/*
 * Declares the cloneMessage GraphQL mutation for the Apollo Kotlin runtime: it holds the
 * variables, the operation text and the typed shape of the response. The runtime reads id(),
 * document() and name() to build the request, and calls serializeVariables to write the variables
 * as JSON. The reply is parsed through adapter() into nested Data, CloneMessage, ThreadItem, Data1
 * and OnMessage objects. rootField() supplies the compiled selection tree that Apollo's normalized
 * cache uses to read and write the result.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CloneMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CloneMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.selections.CloneMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CloneMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.CloneMessageInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

/**
 * Only input is required, matching CloneMessageInput! in the document. The other three variables
 * are used only by the thumbnail image field inside the Attachment fragment. Optional.Absent means
 * the variable is not provided at all, while Optional.Present(null) means an explicit null.
 */
data class CloneMessageMutation(
  val input: CloneMessageInput,
  val crop: Optional<Boolean?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  val width: Optional<Int?> = Optional.Absent,
) : ApolloMutation<CloneMessageMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID string unchanged, so every instance gives the same id whatever
   * its variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing is delegated to the generated variables adapter, which is passed this instance so that
   * it can read input, crop, height and width.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CloneMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter is wrapped with obj() so that it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = CloneMessageMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as Mutation, and CloneMessageMutationSelections.__root
   * mirrors the selection set in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  )
    .selections(CloneMessageMutationSelections.__root)
    .build()

  /**
   * The response root has one field, and cloneMessage is non-null, so a parsed response always
   * carries a CloneMessage.
   */
  data class Data(
    val cloneMessage: CloneMessage,
  ) : ApolloMutation.Data

  /**
   * success is non-null, while errorCode, errorMessage, alerts and threadItem may each be null, so
   * callers must handle a missing threadItem.
   */
  data class CloneMessage(
    val errorCode: CloneMessageErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val alerts: List<String>?,
    val threadItem: ThreadItem?,
  )

  data class ThreadItem(
    val id: String,
    val data: Data1,
  )

  /**
   * __typename holds the concrete type of the data union or interface. onMessage is filled only
   * when that type matches the ... on Message inline fragment, and any other type gives null.
   */
  data class Data1(
    val __typename: String,
    val onMessage: OnMessage?,
  )

  /**
   * message holds the fields selected by the Message fragment named in the document.
   */
  data class OnMessage(
    val __typename: String,
    val message: Message,
  )

  companion object {
    const val OPERATION_ID: String =
        "08c5e90dd721d8cb1a300da2d25be310ae33be7e74aabcccec917aa3a8972177"

    /**
     * In the Attachment fragment, the full alias asks for the image with no arguments, and the
     * thumbnail alias passes $crop, $width and $height. The same field therefore returns two
     * different sizes.
     */
    val OPERATION_DOCUMENT: String =
        "mutation cloneMessage(\$input: CloneMessageInput!, \$crop: Boolean, \$height: Int, \$width: Int) { cloneMessage(input: \$input) { errorCode errorMessage success alerts threadItem { id data { __typename ... on Message { __typename ...Message } } } } }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: \$crop, width: \$width, height: \$height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }"

    /**
     * This value matches the operation name after the mutation keyword in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "cloneMessage"
  }
}
