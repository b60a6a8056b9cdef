/*
 * Describes a GraphQL query that fetches an organization's saved message sections, so the Apollo
 * Kotlin runtime can run it and map its reply. The constructor values become the operation's
 * variables. serializeVariables hands them to the variables adapter. adapter() and rootField()
 * tell the runtime how to read the JSON reply into the nested Data, Organization,
 * SavedMessageSection, Message and ThreadItem classes. crop, width and height only shape the
 * thumbnail image requested for image attachments inside the ThreadItem fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SavedMessagesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SavedMessagesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.SavedMessagesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

import java.io.IOException

/**
 * organizationID is required. The three Optional parameters default to Absent, which in Apollo's
 * Optional model means the variable is left out, unlike Optional.Present(null), which sends an
 * explicit null.
 */
data class SavedMessagesQuery(
    val organizationID: String,
    val crop: Optional<Boolean?> = Optional.Absent,
    val height: Optional<Int?> = Optional.Absent,
    val width: Optional<Int?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<SavedMessagesQuery.Data> {
  /**
   * Returns the fixed identifier from the companion object. It does not depend on the variables,
   * so every instance reports the same id.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the constructor values as the variables object by delegating to the variables adapter.
   * It may throw IOException because writing to the JsonWriter can fail partway.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = SavedMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data response adapter as an object adapter, which the runtime uses to turn the
   * top-level data JSON into a Data value.
   */
  override fun adapter(): Adapter<Data> = SavedMessagesQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data, of type Query, with this operation's selection tree.
   * Apollo's normalized cache walks this tree when reading and writing results.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(SavedMessagesQuerySelections.__root).build()

  /**
   * organization is non-null, so a reply without an organization cannot become a Data value.
   */
  data class Data(
    val organization: Organization,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * savedMessageSections is nullable, so callers must handle null separately from an empty list.
   * id and __typename are selected next to it in the query text.
   */
  data class Organization(
    val savedMessageSections: List<SavedMessageSection>?,
    val id: String,
    /**
     * The name of the current Object type at runtime (i.e. Account)
     */
    val __typename: String,
  )

  /**
   * A section pairs a title with a nullable messages list, mirroring the savedMessageSections
   * selection.
   */
  data class SavedMessageSection(
    val title: String,
    val messages: List<Message>?,
  )

  /**
   * Each saved message has its own id, shared flag and title, plus a non-null threadItem that
   * holds the thread content.
   */
  data class Message(
    val id: String,
    val shared: Boolean,
    val title: String,
    val threadItem: ThreadItem,
  )

  /**
   * __typename is selected beside ...ThreadItem so the concrete runtime type is known. The
   * fragment's fields are reached through the threadItem property, typed by the separate fragment
   * class.
   */
  data class ThreadItem(
    val __typename: String,
    val threadItem: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem,
  )

  /**
   * Holds the constants returned by id(), name() and document().
   */
  companion object {
    /**
     * Returned by id(). Apollo clients can send an operation identifier instead of the full query
     * text when persisted queries are in use.
     */
    const val OPERATION_ID: String =
        "1de7f43ffad929d49a63ba2cc85c9517ea7aa4efae9538393cb267e3f37e92bb"

    /**
     * Returned by name(). It equals the operation name written in the query text.
     */
    const val OPERATION_NAME: String = "savedMessages"

    /**
     * Exposed through a getter rather than as a const. Each ${'$'} produces a literal dollar sign,
     * so $organizationID and the other variables are not read as Kotlin string templates. Besides
     * the main selection, the text carries every fragment that ThreadItem depends on, down to
     * Image and Avatar. The thumbnail image field inside the Attachment fragment is the only place
     * that uses crop, width and height.
     */
    val OPERATION_DOCUMENT: String
      get() = "query savedMessages(${'$'}organizationID: ID!, ${'$'}crop: Boolean, ${'$'}height: Int, ${'$'}width: Int) { organization(id: ${'$'}organizationID) { savedMessageSections { title messages { id shared title threadItem { __typename ...ThreadItem } } } id __typename } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment ThreadItemEntity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal __typename }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: ${'$'}crop, width: ${'$'}width, height: ${'$'}height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Message on Message { textMarkup buttonItems { __typename ...ButtonItem } activityEvent { icon text url } callEvent { title subtexts createdTimestamp answered description durationInSeconds failed inbound spam internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } targetEntity { id displayName endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename } voicemail { __typename ...AudioAttachment } phoneTreeNodeDescription } videoCallEvent { createdTimestamp inbound answered durationInSeconds description } eventTextMarkup messageDirection messageStyle icon pages { __typename ...Page } source { channel id addressableValue displayValue isInternal __typename } destinations { channel id addressableValue displayValue isInternal __typename } event { type } attachments { __typename ...Attachment } summaryMarkup allowShowDelete deleteButtonTitle sequenceNumber }  fragment RedactedMessage on RedactedMessage { redactedTextMarkup: textMarkup allowShowRestore restoreButtonTitle messageDirection messageStyle isVoiceCallOrVoicemail sequenceNumber }  fragment ThreadItemUpdate on ThreadItem { isSecure id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } } }  fragment MessageUpdate on MessageUpdate { threadItemID threadItem { __typename ...ThreadItemUpdate } sequenceNumber }  fragment ThreadItem on ThreadItem { id uuid timestamp actor { __typename ...ThreadItemEntity id } internalNote internal data { __typename ... on Message { __typename ...Message } ... on RedactedMessage { __typename ...RedactedMessage } ... on MessageUpdate { __typename ...MessageUpdate } } }"
  }
}
