/*
 * Defines one GraphQL mutation that reports a button press on a thread item, carrying the required
 * input plus three optional image variables. Apollo calls the overridden methods: variables are
 * written through the variables adapter, the document and id come from the companion object, and
 * the JSON response is read into the nested Data classes. The response holds a success flag, an
 * optional error code and message, a list of completed actions, and an optional updated thread
 * item. The two reusable payloads are the CompletedActions and ThreadItem fragment types.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ButtonItemPressedMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ButtonItemPressedMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.CompletedActions
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.domain.apollo.selections.ButtonItemPressedMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ButtonItemPressedErrorCode
import com.zalrelin.messenger.domain.apollo.type.ButtonItemPressedInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
           "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
           "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
           "UNUSED_PARAMETER", "unused",
           "REDUNDANT_PROJECTION", "DEPRECATION"
)
/**
 * Only input is required. Absent for crop, height or width means the variable is left out, while
 * Present(null) sends an explicit null. These three variables are used only by the thumbnail image
 * field inside the Attachment fragment, so they affect thumbnail sizing and nothing else in the
 * response.
 */
public data class ButtonItemPressedMutation(
  public val `input`: ButtonItemPressedInput,
  public val crop: Optional<Boolean?> = Optional.Absent,
  public val height: Optional<Int?> = Optional.Absent,
  public val width: Optional<Int?> = Optional.Absent,
) : ApolloMutation<ButtonItemPressedMutation.Data> {
  /**
   * Returns the companion constant, so every instance gives the same id whatever its variable
   * values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole instance to the adapter, so input and all three Optional fields reach it
   * together. Whether Absent fields are written is decided there.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ButtonItemPressedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data field adapter so it reads a JSON object, which yields the nested response
   * classes below.
   */
  override fun adapter(): Adapter<Data> =
      ButtonItemPressedMutation_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named "data" of the schema's Mutation type, with the top-level selections
   * of this operation. This lets code that walks the selection tree start from the same shape the
   * document asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
    .selections(com.zalrelin.messenger.domain.apollo.selections.ButtonItemPressedMutationSelections.__root)
    .build()

  /**
   * The response has one top-level field, buttonItemPressed. It is non-null, so the server must
   * always send it.
   */
  public data class Data(
    public val buttonItemPressed: ButtonItemPressed,
  ) : ApolloMutation.Data {
  }

  /**
   * success is non-null, while errorCode and errorMessage may be null. completedActions is a
   * non-null list whose elements may each be null. item is null when the server returns no thread
   * item.
   */
  public data class ButtonItemPressed(
    public val errorCode: ButtonItemPressedErrorCode?,
    public val errorMessage: String?,
    public val success: Boolean,
    public val completedActions: List<CompletedAction?>,
    public val item: Item?,
  )

  /**
   * Pairs the concrete __typename with the CompletedActions fragment data. Only some variants of
   * that fragment carry fields, such as assignedTo or archived, so callers branch on the type.
   */
  public data class CompletedAction(
    public val __typename: String,
    public val completedActions: CompletedActions,
  )

  /**
   * Wraps the returned thread item. Its fields live in the ThreadItem fragment, which also carries
   * the Message, RedactedMessage and MessageUpdate variants.
   */
  public data class Item(
    public val __typename: String,
    public val threadItem: ThreadItem,
  )

  public companion object {
    public const val OPERATION_ID: String = "b082f29e756c16e7ed446907f8b12aef7ed3e58f066f50e68b487724abf98d98"

    /**
     * The dollar signs are escaped so Kotlin keeps them as literal GraphQL variable markers
     * instead of string templates. The four variables declared here must match the constructor
     * fields that serializeVariables writes. Editing any fragment text changes the document that
     * is sent.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation buttonItemPressed(\$input: ButtonItemPressedInput!, \$crop: Boolean, \$height: Int, \$width: Int) { buttonItemPressed(input: \$input) { errorCode errorMessage success completedActions { __typename ...CompletedActions } item { __typename ...ThreadItem } } }  fragment CompletedActions on CompletedAction { __typename ... on CompletedActionSendMessage { placeholder } ... on CompletedActionApplyTags { placeholder } ... on CompletedActionAssignConversation { assignedTo } ... on CompletedActionArchiveConversation { archived } ... on CompletedActionRemoveTags { placeholder } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: \$crop, width: \$width, height: \$height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }"

    /**
     * Matches the operation name written at the start of OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "buttonItemPressed"
  }
}
