/*
 * Defines a GraphQL query for the signed-in user's account, its provider organizations, and each
 * organization's normeMexGroups and entities. Apollo uses id(), document() and name() to send the
 * operation and serializeVariables() to write the three optional image variables. It then reads
 * the reply with adapter() into the nested Data → Me → Account → OnProviderAccount → Organization
 * → OnProviderOrganization classes. rootField() describes the same selection tree for Apollo's
 * field-level handling. No state is shared beyond the immutable variables and the companion
 * constants.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AutoRespondersQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AutoRespondersQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.selections.AutoRespondersQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

/**
 * Each variable defaults to Optional.Absent, which Apollo keeps distinct from Present(null). The
 * document uses these variables only in the Attachment fragment's thumbnail image(crop:, width:,
 * height:) selection, so they affect nothing else in the reply.
 */
public data class AutoRespondersQuery(
  public val crop: Optional<Boolean?> = Optional.Absent,
  public val height: Optional<Int?> = Optional.Absent,
  public val width: Optional<Int?> = Optional.Absent,
) : ApolloQuery<AutoRespondersQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID string, which is the same for every set of variable values.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The returned text carries every fragment definition the query spreads, so the server receives
   * the whole operation in one string.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter with this instance, and any IOException from the writer
   * propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AutoRespondersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the top-level data value is read as a JSON object before
   * its fields are parsed.
   */
  override fun adapter(): Adapter<Data> = AutoRespondersQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a field named "data" of the Query type, carrying the root selections, so Apollo can
   * walk the reply by field rather than by class.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
  .selections(selections = AutoRespondersQuerySelections.__root)
  .build()

  /**
   * me is non-null, so a reply without it cannot be represented by this class.
   */
  public data class Data(
    public val me: Me,
  ) : ApolloQuery.Data

  public data class Me(
    public val account: Account,
  )

  /**
   * onProviderAccount is filled only when the account matches the "... on ProviderAccount" inline
   * fragment. For any other __typename it is null, and only __typename is known.
   */
  public data class Account(
    public val __typename: String,
    public val onProviderAccount: OnProviderAccount?,
  )

  /**
   * organizations is nullable, so callers must tell a null list apart from an empty one.
   */
  public data class OnProviderAccount(
    public val type: AccountType,
    public val id: String,
    public val organizations: List<Organization>?,
  )

  /**
   * id is selected outside the inline fragment, so it is present for every organization whatever
   * its __typename.
   */
  public data class Organization(
    public val __typename: String,
    public val id: String,
    public val onProviderOrganization: OnProviderOrganization,
  )

  /**
   * A null normeMexGroups means the field came back null. entities is always present but may
   * be empty.
   */
  public data class OnProviderOrganization(
    public val normeMexGroups: List<NormeMexGroup>?,
    public val entities: List<Entity>,
  )

  /**
   * The fragment type has the same simple name as this nested class, so it is referenced by its
   * full package path to avoid resolving to the nested class itself.
   */
  public data class NormeMexGroup(
    public val __typename: String,
    public val normeMexGroup: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup,
  )

  /**
   * id is selected both directly and inside the PlainEntity fragment, so the same value is
   * available here and through plainEntity.
   */
  public data class Entity(
    public val __typename: String,
    public val id: String,
    public val plainEntity: PlainEntity,
  )

  /**
   * Constants shared by every instance, because the operation text and identity do not depend on
   * the variable values.
   */
  public companion object {
    /**
     * This is an opaque identifier returned unchanged by id().
     */
    public const val OPERATION_ID: String =
        "73cf5958f1a7fbbdd6736823272748bf6f65eaa189503980910e3f5bcc38e83b"

    /**
     * The minified query document, including all fragments it references.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query AutoResponders(\$crop: Boolean, \$height: Int, \$width: Int) { me { account { __typename ... on ProviderAccount { type id organizations { __typename ... on ProviderOrganization { normeMexGroups { __typename ...NormeMexGroup } entities { __typename ...PlainEntity id } } id } } } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment ContactLight on ContactInfo { id type value displayValue provisioned label owner { __typename ...PlainEntity id } callRecordingConfiguration aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Entity on Entity { id firstName middleInitial lastName groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit saved gender dob { day month year } avatarObject { __typename ...Avatar } isGroup isPhone isInternal contacts { __typename ...ContactLight } endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }  fragment ConfirmableButtonMetadata on ConfirmableButtonMetadata { buttonText confirmationButtonText confirmationMessage confirmationTitle }  fragment AISummarization on AISummarization { deleted pendingCompletion previewMarkup previewTrimmed summarizationJobID error }  fragment AITranscription on AITranscription { deleteButtonMetadata { __typename ...ConfirmableButtonMetadata } deleted detectedLanguage error pendingCompletion previewMarkup previewTrimmed restoreButtonMetadata { __typename ...ConfirmableButtonMetadata } summarization { __typename ...AISummarization } transcriptionJobID allowDelete allowShowDelete allowDeleteFeatureGate { buttonTitle buttonURL message messageMarkup title } allowRestore allowShowRestore allowRestoreFeatureGate { buttonTitle buttonURL message messageMarkup title } }  fragment AudioAttachment on AudioAttachment { durationInSeconds mimetype url transcription { __typename ...AITranscription } metadata { __typename ... on CallRecordingMetadata { recordingStartedTimestamp title } } }  fragment Attachment on Attachment { dataID originalTitle title type url data { __typename ... on AudioAttachment { __typename ...AudioAttachment } ... on BannerButtonAttachment { ctaText iconURL tapURL title } ... on ImageAttachment { full: image { url } thumbnail: image(crop: \$crop, width: \$width, height: \$height) { height width url } mimetype thumbnailURL url } ... on VideoAttachment { mimetype thumbnailURL url } ... on EntityProfileAttachment { tapURL title } } }  fragment Schedule on Schedule { enabled id name }  fragment AutoReplyThreadQueryExpression on ThreadQueryExpression { __typename ... on ThreadQueryExpressionContactTags { not tags } ... on ThreadQueryExpressionTags { not tags } }  fragment NormeMexGroup on NormeMexGroup { allowEdit actorEntityID enabled id title actor { __typename ...Entity id } messages { summary summaryMarkup textMarkup attachments { __typename ...Attachment } } schedule { __typename ...Schedule } triggers { __typename ... on AwayMessageNormeMexTrigger { endpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } filter { expressions { __typename ...AutoReplyThreadQueryExpression } } destination inboundChannel tags } ... on NewPatientNormeMexTrigger { inviteCodeID endpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } } } }"

    /**
     * Matches the operation name declared at the start of OPERATION_DOCUMENT, "query
     * AutoResponders".
     */
    public const val OPERATION_NAME: String = "AutoResponders"
  }
}
