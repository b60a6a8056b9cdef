/*
 * Defines the GraphQL mutation that restores a deleted message, for use with the Apollo Kotlin
 * runtime. The runtime gets the operation text, name and id from the companion constants. It
 * writes the four variables through the variables adapter. It reads the JSON reply into the nested
 * Data classes through the response adapter. The only required variable is the input object. The
 * optional crop, height and width reach just one spot in the query: the thumbnail alias inside the
 * Attachment fragment. The nested classes mirror the selection set, so a change to the query text
 * needs matching changes here and in both adapters.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.RestoreDeletedMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.RestoreDeletedMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.RestoreDeletedMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.RestoreDeletedMessageInput
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Defaults of Optional.Absent keep the three thumbnail variables apart from
 * Optional.Present(null). For example, passing width = Optional.Present(200) sets the width
 * argument of the thumbnail image. The full image alias takes no arguments and is not affected.
 */
data class RestoreDeletedMessageMutation(
  val input: RestoreDeletedMessageInput,
  val crop: Optional<Boolean?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  val width: Optional<Int?> = Optional.Absent,
) : ApolloMutation<RestoreDeletedMessageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole object to the generated adapter, so input, crop, height and width are all
   * available to it when it writes the variables JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RestoreDeletedMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Builds the compiled root field named "data" with the Mutation type. The selections attached to
   * it come from the generated __root tree, which has to match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  ).
  selections(RestoreDeletedMessageMutationSelections.__root).
  build()

  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object, the contents of the
   * response "data" field.
   */
  override fun adapter(): Adapter<Data> =
      RestoreDeletedMessageMutation_ResponseAdapter.Data.obj()

  /**
   * The mutation field is non-null here, so a reply missing restoreDeletedMessage cannot be built
   * into Data.
   */
  data class Data(
    val restoreDeletedMessage: RestoreDeletedMessage
  ) : ApolloMutation.Data

  /**
   * Only success is non-null. Nothing in these classes ties messageUpdate or errorMessage to its
   * value, so either one may be null whatever success says.
   */
  data class RestoreDeletedMessage(
    val messageUpdate: MessageUpdate?,
    val errorMessage: String?,
    val success: Boolean
  )

  /**
   * Matches the query's "__typename ...MessageUpdate" selection by keeping the concrete type name
   * beside the fragment data. The fragment type is written with its full package name because this
   * nested class has the same simple name.
   */
  data class MessageUpdate(
    val __typename: String,
    val messageUpdate: com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate
  )

  companion object {
    /**
     * Returned by id() as the operation's identifier, kept apart from the document text.
     */
    const val OPERATION_ID: String =
        "522eb1eda409b911db36b844df14379cf557cd62d9cead1e21ba626802379efa"

    const val OPERATION_NAME: String = "restoreDeletedMessage"

    /**
     * Each ${'$'} produces a literal dollar sign for the GraphQL variable names, because a bare $
     * would start a Kotlin string template. The text holds the mutation plus every fragment it
     * uses, directly or through other fragments. This lets the server resolve all the spreads from
     * this one string.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation restoreDeletedMessage(${'$'}input: RestoreDeletedMessageInput!, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int) { restoreDeletedMessage(input: ${'$'}input) { messageUpdate { __typename ...MessageUpdate } errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }"
  }
}
