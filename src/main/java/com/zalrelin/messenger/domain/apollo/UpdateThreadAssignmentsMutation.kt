/*
 * Defines a GraphQL mutation that updates thread assignments and decodes the server's reply into
 * typed Kotlin objects. The data class holds the operation's variables. Apollo calls id, document
 * and name to identify the operation, serializeVariables to write those variables, and adapter to
 * parse the response into Data. The nested classes follow the selection set: one required result
 * object with optional error fields, plus lists of updated and not-updated threads, each entry
 * carrying the ThreadDetail fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateThreadAssignmentsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateThreadAssignmentsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.selections.UpdateThreadAssignmentsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNNECESSARY_NOT_NULL_ASSERTION", "FunctionName", "ClassName", "UnusedImport", "ReplaceArrayEqualityOpWithArraysEquals", "MemberVisibilityCanBePrivate")
data class UpdateThreadAssignmentsMutation(
  val input: UpdateThreadAssignmentsInput,
  val includeMembers: Optional<kotlin.Boolean?> = Optional.Absent
) : Mutation<UpdateThreadAssignmentsMutation.Data> {
  /**
   * Returns the fixed hash constant. Apollo can send this id in place of the full document text
   * when persisted queries are in use.
   */
  override fun id(): kotlin.String = OPERATION_ID

  override fun document(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): kotlin.String = OPERATION_NAME

  /**
   * Builds the compiled field tree rooted at the Mutation type from the generated selections.
   * Apollo's normalized cache uses it to know which fields the response holds.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
      .selections(UpdateThreadAssignmentsMutationSelections.__root)
      .build()

  /**
   * Delegates to the generated variables adapter, which reads input and includeMembers from this
   * instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateThreadAssignmentsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateThreadAssignmentsMutation_ResponseAdapter.Data.obj()

  data class Data(
    val updateThreadAssignments: UpdateThreadAssignments
  ) : Mutation.Data

  /**
   * Only success is non-null. errorCode, errorMessage and both thread lists may each be null, so a
   * reply whose success is true need not list any threads.
   */
  data class UpdateThreadAssignments(
    val errorCode: UpdateThreadAssignmentsErrorCode?,
    val errorMessage: kotlin.String?,
    val success: kotlin.Boolean,
    val threadsNotUpdated: List<ThreadsNotUpdated>?,
    val threadsUpdated: List<ThreadsUpdated>?
  )

  /**
   * Has the same shape as ThreadsUpdated. __typename and id come from the selection set, while
   * threadDetail holds the ThreadDetail fragment fields read from the same JSON object.
   */
  data class ThreadsNotUpdated(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val threadDetail: ThreadDetail
  )

  data class ThreadsUpdated(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val threadDetail: ThreadDetail
  )

  companion object {
    const val OPERATION_ID: kotlin.String =
        "159eb00392916d7c67cc770d4a09cefdbc49c8bdf038736869cb2d7db596cc92"

    /**
     * Carries every fragment that ThreadDetail depends on, so the server receives a self-contained
     * document. Each \$ keeps Kotlin from treating a GraphQL variable as a string template.
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() = "mutation updateThreadAssignments(\$input: UpdateThreadAssignmentsInput!, \$includeMembers: Boolean = false ) { updateThreadAssignments(input: \$input) { errorCode errorMessage success threadsNotUpdated { __typename ...ThreadDetail id } threadsUpdated { __typename ...ThreadDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment DuplicateEntity on Entity { id displayName allowDelete deleteDisallowedReason tags avatarObject { __typename ...Avatar } isGroup isInternal members { id __typename } __typename }  fragment ThreadEntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } tags hasPotentialDuplicateContacts potentialDuplicateContacts { __typename ...DuplicateEntity id } __typename }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members @include(if: \$includeMembers) { id __typename } __typename }  fragment ThreadDetail on Thread { id subject subtitle allowAddMembers allowDelete allowInvitePatientToSecureThread allowAssignToEntity allowAssociateWithEntity allowLeave allowRemoveMembers allowArchive allowMarkReadOnly allowComposeBar allowUpdateSubject allowUpdateSubjectAsTitle isPatientThread isTeamThread archived starred readOnly alwaysAllowOutboundCommunication shareableDeeplink typeIndicator tags unread lastMessageTimestamp associatedEntities { __typename ...ThreadEntityDetail id } primaryEntity { __typename ...ThreadEntityDetail id } assignedToEntity { id initials displayName description isGroup isInternal isPhone saved category hasAccount supportedCommunicationActions avatarObject { __typename ...Avatar } __typename } participants { allowEditParticipants allowEditTeammates participants { avatar { __typename ...Avatar } internal endpoint { __typename ...EndpointWithOwner members { __typename ...ThreadEntityDetail id } id addressableValue channel displayValue isInternal } entity { __typename ...ThreadEntityDetail id } } teamMembers { allowModify defaultMemberViaEndpoint entity { __typename ...ThreadEntityDetail id } } } internalEndpoint { channel id addressableValue displayValue isInternal __typename } currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }"

    /**
     * Must match the operation name declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: kotlin.String = "updateThreadAssignments"
  }
}
