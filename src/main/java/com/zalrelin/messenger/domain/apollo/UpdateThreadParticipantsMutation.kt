/*
 * Defines a GraphQL mutation that changes a thread's participants and returns the updated thread,
 * an error message and a success flag. Apollo takes the operation text, id and name from the
 * companion constants. It writes the variables through the variables adapter and parses the reply
 * through the response adapter into Data. Data wraps UpdateThreadParticipants, whose thread
 * carries the full ThreadDetail fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateThreadParticipantsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateThreadParticipantsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.selections.UpdateThreadParticipantsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UpdateThreadParticipantsMutation(val input: UpdateThreadParticipantsInput, val includeMembers: Optional<Boolean?> = Optional.Absent): ApolloMutation<UpdateThreadParticipantsMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The obj() wrapper lets the response adapter read Data as a JSON object. Its field order and
   * names must match the selections in OPERATION_DOCUMENT.
   */
  override fun adapter(): Adapter<Data> = UpdateThreadParticipantsMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" with the schema's Mutation type. Its selections come from the
   * generated __root list, which mirrors the query text below.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Mutation.type).selections(selections =
      UpdateThreadParticipantsMutationSelections.__root).build()

  /**
   * Passes this whole instance to the variables adapter, so both input and includeMembers are
   * available to it when it writes the variables JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateThreadParticipantsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Holds the single top-level field of the mutation. It is non-null, so a reply missing it cannot
   * produce a Data value.
   */
  data class Data(val updateThreadParticipants: UpdateThreadParticipants) : ApolloMutation.Data

  /**
   * thread and errorMessage are nullable and success is not, so callers should check success
   * before relying on thread.
   */
  data class UpdateThreadParticipants(val thread: Thread?, val errorMessage: String?, val success: Boolean)

  /**
   * __typename and id are selected directly. The rest of the thread's fields are reached through
   * the ThreadDetail fragment that the document spreads on the thread.
   */
  data class Thread(
    val __typename: String,
    val id: String,
    val threadDetail: ThreadDetail,
  )

  companion object {
    /**
     * Returned by id() as the identifier for this exact operation text, so it must change whenever
     * OPERATION_DOCUMENT changes.
     */
    const val OPERATION_ID: String = "66b1ef4bb0f03849fd309e39296f6bb7261e1ace2c22df3e06fb056a290265bf"

    const val OPERATION_NAME: String = "updateThreadParticipants"

    /**
     * Declares $includeMembers with default false. It holds the mutation and every fragment it
     * spreads, namely Image, Avatar, Endpoint, DuplicateEntity, ThreadEntityDetail, PlainEntity,
     * EndpointWithOwner and ThreadDetail. Each fragment must be defined here because they are
     * referenced by name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateThreadParticipants(\$input: UpdateThreadParticipantsInput!, \$includeMembers: Boolean = false ) { updateThreadParticipants(input: \$input) { thread { __typename ...ThreadDetail id } errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment DuplicateEntity on Entity { id displayName allowDelete deleteDisallowedReason tags avatarObject { __typename ...Avatar } isGroup isInternal members { id __typename } __typename }  fragment ThreadEntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } tags hasPotentialDuplicateContacts potentialDuplicateContacts { __typename ...DuplicateEntity id } __typename }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members @include(if: \$includeMembers) { id __typename } __typename }  fragment ThreadDetail on Thread { id subject subtitle allowAddMembers allowDelete allowInvitePatientToSecureThread allowAssignToEntity allowAssociateWithEntity allowLeave allowRemoveMembers allowArchive allowMarkReadOnly allowComposeBar allowUpdateSubject allowUpdateSubjectAsTitle isPatientThread isTeamThread archived starred readOnly alwaysAllowOutboundCommunication shareableDeeplink typeIndicator tags unread lastMessageTimestamp associatedEntities { __typename ...ThreadEntityDetail id } primaryEntity { __typename ...ThreadEntityDetail id } assignedToEntity { id initials displayName description isGroup isInternal isPhone saved category hasAccount supportedCommunicationActions avatarObject { __typename ...Avatar } __typename } participants { allowEditParticipants allowEditTeammates participants { avatar { __typename ...Avatar } internal endpoint { __typename ...EndpointWithOwner members { __typename ...ThreadEntityDetail id } id addressableValue channel displayValue isInternal } entity { __typename ...ThreadEntityDetail id } } teamMembers { allowModify defaultMemberViaEndpoint entity { __typename ...ThreadEntityDetail id } } } internalEndpoint { channel id addressableValue displayValue isInternal __typename } currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }"
  }
}
