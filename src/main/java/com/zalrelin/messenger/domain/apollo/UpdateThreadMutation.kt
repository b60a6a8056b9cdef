/*
 * Defines the GraphQL `updateThread` mutation for the Apollo Kotlin runtime, with the thread input
 * and an optional `includeMembers` flag as its variables. The runtime writes the variables through
 * `serializeVariables` and sends them with the operation text, name or id. It then reads the JSON
 * reply through `adapter()` into `Data`, whose `UpdateThread` carries the outcome and, when
 * present, a `Thread` holding the `ThreadDetail` fragment fields. `rootField()` gives the runtime
 * the selection tree under the root `data` field.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateThreadMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateThreadMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.selections.UpdateThreadMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput

data class UpdateThreadMutation(
  val input: UpdateThreadInput,
  val includeMembers: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<UpdateThreadMutation.Data> {
  /**
   * Builds the adapter that turns the `data` object of the reply into `Data`, using the generated
   * response adapter for the whole nested tree.
   */
  override fun adapter(): Adapter<Data> = UpdateThreadMutation_ResponseAdapter.Data.obj()

  /**
   * The root field has the `Mutation` type and the generated `__root` selections, so the runtime
   * can walk each selected field of the reply against the schema types.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(UpdateThreadMutationSelections.__root)
    .build()

  /**
   * Delegates to the generated variables adapter, which reads `input` and `includeMembers` from
   * this instance. `customScalarAdapters` handles any custom scalar inside `input`.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateThreadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Returns the fixed operation id, which a persisted-query request can send in place of the full
   * document text.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The reply always holds one `updateThread` object, since the field is non-nullable.
   */
  data class Data(val updateThread: UpdateThread) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * `success` is always present, while `errorCode`, `errorMessage` and `thread` are nullable, so
   * callers must handle a reply that has no thread.
   */
  data class UpdateThread(
    val errorCode: UpdateThreadErrorCode?,
    val thread: Thread?,
    val errorMessage: String?,
    val success: Boolean
  )

  /**
   * `__typename` is selected with the fragment so the runtime can match `ThreadDetail` to the
   * object's concrete type. `threadDetail` holds the fragment fields read from that same JSON
   * object.
   */
  data class Thread(
    val __typename: String,
    val id: String,
    val threadDetail: ThreadDetail
  )

  companion object {
    const val OPERATION_ID: String =
        "4868ba63f40459e5b63da66a93cb4be9aec5fb2b2be6b208f4f25961718bb128"

    /**
     * The text must include every fragment reached from `ThreadDetail`, directly or through nested
     * fragments, because the server checks the document as a whole. `$includeMembers` is used only
     * inside `EndpointWithOwner`.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateThread(\$input: UpdateThreadInput!, " +
          "\$includeMembers: Boolean = false ) { updateThread(input: \$input) { errorCode thread " +
          "{ __typename ...ThreadDetail id } errorMessage success } }  fragment Image on Image " +
          "{ url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials " +
          "isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel " +
          "displayValue id label addressableValue isInternal __typename }  fragment " +
          "DuplicateEntity on Entity { id displayName allowDelete deleteDisallowedReason tags " +
          "avatarObject { __typename ...Avatar } isGroup isInternal members " +
          "{ id __typename } __typename }  fragment ThreadEntityDetail on Entity { id firstName " +
          "middleInitial lastName description groupName displayName note shortTitle longTitle " +
          "initials hasAccount hasProfile allowEdit gender genderDetail pronouns category " +
          "supportedCommunicationActions dob { day month year } avatarObject " +
          "{ __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone " +
          "isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel " +
          "displayValue isInternal } tags hasPotentialDuplicateContacts " +
          "potentialDuplicateContacts { __typename ...DuplicateEntity id } __typename }  fragment " +
          "PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup " +
          "isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel " +
          "displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } " +
          "members @include(if: \$includeMembers) { id __typename } __typename }  fragment " +
          "ThreadDetail on Thread { id subject subtitle allowAddMembers allowDelete " +
          "allowInvitePatientToSecureThread allowAssignToEntity allowAssociateWithEntity " +
          "allowLeave allowRemoveMembers allowArchive allowMarkReadOnly allowComposeBar " +
          "allowUpdateSubject allowUpdateSubjectAsTitle isPatientThread isTeamThread " +
          "archived starred readOnly alwaysAllowOutboundCommunication shareableDeeplink " +
          "typeIndicator tags unread lastMessageTimestamp associatedEntities { __typename " +
          "...ThreadEntityDetail id } primaryEntity { __typename ...ThreadEntityDetail id } " +
          "assignedToEntity { id initials displayName description isGroup isInternal " +
          "isPhone saved category hasAccount supportedCommunicationActions avatarObject " +
          "{ __typename ...Avatar } __typename } participants " +
          "{ allowEditParticipants allowEditTeammates participants { avatar " +
          "{ __typename ...Avatar } internal endpoint { __typename ...EndpointWithOwner members " +
          "{ __typename ...ThreadEntityDetail id } id addressableValue channel displayValue isInternal } " +
          "entity { __typename ...ThreadEntityDetail id } } teamMembers " +
          "{ allowModify defaultMemberViaEndpoint entity { __typename ...ThreadEntityDetail id } } } " +
          "internalEndpoint { channel id addressableValue displayValue isInternal __typename } " +
          "currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel " +
          "displayValue isInternal } __typename }"

    /**
     * Must match the operation name declared at the start of `OPERATION_DOCUMENT`.
     */
    const val OPERATION_NAME: String = "updateThread"
  }
}
