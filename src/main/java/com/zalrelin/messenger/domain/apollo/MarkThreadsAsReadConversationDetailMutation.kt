/*
 * Describes the GraphQL mutation that marks conversation threads as read and reads back the
 * updated threads. The operation object serves the Apollo client in two ways: it writes its
 * variables through a variables adapter, and it turns the JSON response into the nested Data,
 * MarkThreadsAsRead, Organization and Thread classes through a response adapter. The id, name and
 * document getters all return constants from the companion object. Each returned thread carries
 * its full ThreadDetail fragment, so the result can replace cached thread state.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.MarkThreadsAsReadConversationDetailMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.MarkThreadsAsReadConversationDetailMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.selections.MarkThreadsAsReadConversationDetailMutationSelections
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * includeMembers defaults to Optional.Absent, while the document declares the variable with a
 * default of false. The members field inside the EndpointWithOwner fragment is therefore left out
 * of the response unless a caller passes Optional.Present(true).
 */
data class MarkThreadsAsReadConversationDetailMutation(
  val input: MarkThreadsAsReadInput,
  val includeMembers: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<MarkThreadsAsReadConversationDetailMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variables is handed to the variables adapter, which receives this whole instance,
   * so input and includeMembers are read from its properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MarkThreadsAsReadConversationDetailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter's Data adapter so it parses the object under the "data" key
   * of the response.
   */
  override fun adapter(): Adapter<Data> = MarkThreadsAsReadConversationDetailMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field the Apollo runtime walks, for example when normalizing into a cache. It
   * is named "data", typed as the schema's Mutation type, and carries the selection tree from the
   * selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(MarkThreadsAsReadConversationDetailMutationSelections.__root)
      .build()

  data class Data(
    val markThreadsAsRead: MarkThreadsAsRead
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only success is non-null. Failure details arrive through the nullable errorCode and
   * errorMessage, and organization and threads may be null, so callers should check success before
   * relying on the thread list.
   */
  data class MarkThreadsAsRead(
    val errorCode: String?,
    val errorMessage: String?,
    val success: Boolean,
    val organization: Organization?,
    val threads: List<Thread>?
  )

  data class Organization(
    val __typename: String,
    val id: String
  )

  /**
   * __typename and id are read beside the fragment, and threadDetail is parsed from the same JSON
   * object as the ThreadDetail fragment.
   */
  data class Thread(
    val __typename: String,
    val id: String,
    val threadDetail: ThreadDetail
  )

  companion object {
    /**
     * Returned by id(), which lets the operation be identified by this string instead of by its
     * full document text.
     */
    const val OPERATION_ID: String = "57d93db00359b5585bd08c93c70bba71f958bec6e0ecdd32fd81cb28e8fa058b"

    const val OPERATION_NAME: String = "markThreadsAsReadConversationDetail"

    /**
     * Dollar signs are escaped so Kotlin does not treat $input and $includeMembers as string
     * templates. The text inlines every fragment the mutation uses, from ThreadDetail down to
     * Image.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation markThreadsAsReadConversationDetail(\$input: MarkThreadsAsReadInput!, \$includeMembers: Boolean = false ) { markThreadsAsRead(input: \$input) { errorCode errorMessage success organization { __typename id } threads { __typename ...ThreadDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment DuplicateEntity on Entity { id displayName allowDelete deleteDisallowedReason tags avatarObject { __typename ...Avatar } isGroup isInternal members { id __typename } __typename }  fragment ThreadEntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } tags hasPotentialDuplicateContacts potentialDuplicateContacts { __typename ...DuplicateEntity id } __typename }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members @include(if: \$includeMembers) { id __typename } __typename }  fragment ThreadDetail on Thread { id subject subtitle allowAddMembers allowDelete allowInvitePatientToSecureThread allowAssignToEntity allowAssociateWithEntity allowLeave allowRemoveMembers allowArchive allowMarkReadOnly allowComposeBar allowUpdateSubject allowUpdateSubjectAsTitle isPatientThread isTeamThread archived starred readOnly alwaysAllowOutboundCommunication shareableDeeplink typeIndicator tags unread lastMessageTimestamp associatedEntities { __typename ...ThreadEntityDetail id } primaryEntity { __typename ...ThreadEntityDetail id } assignedToEntity { id initials displayName description isGroup isInternal isPhone saved category hasAccount supportedCommunicationActions avatarObject { __typename ...Avatar } __typename } participants { allowEditParticipants allowEditTeammates participants { avatar { __typename ...Avatar } internal endpoint { __typename ...EndpointWithOwner members { __typename ...ThreadEntityDetail id } id addressableValue channel displayValue isInternal } entity { __typename ...ThreadEntityDetail id } } teamMembers { allowModify defaultMemberViaEndpoint entity { __typename ...ThreadEntityDetail id } } } internalEndpoint { channel id addressableValue displayValue isInternal __typename } currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }"
  }
}
