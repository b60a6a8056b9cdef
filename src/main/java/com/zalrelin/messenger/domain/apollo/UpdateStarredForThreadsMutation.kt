/*
 * Defines a GraphQL mutation that updates the starred state of threads and returns the affected
 * threads with their full detail. It carries a required input and an optional includeMembers flag.
 * serializeVariables writes both through the variables adapter. adapter() decodes the reply into
 * Data, whose result holds the success and error fields and an optional list of Thread values.
 * Each Thread keeps its id and __typename and nests the ThreadDetail fragment data.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateStarredForThreadsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateStarredForThreadsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.selections.UpdateStarredForThreadsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput

data class UpdateStarredForThreadsMutation(
  val input: UpdateStarredForThreadsInput,
  val includeMembers: Optional<Boolean?> = Optional.Absent,
) : ApolloMutation<UpdateStarredForThreadsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter receives this whole instance, so it sees both input and includeMembers,
   * including whether includeMembers is Absent or Present.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateStarredForThreadsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter produces Data, including every nested Thread and its ThreadDetail, from
   * the JSON reply.
   */
  override fun adapter(): Adapter<Data> =
      UpdateStarredForThreadsMutation_ResponseAdapter.Data.obj()

  /**
   * The selections come from a precomputed object, so changing the document text alone does not
   * change the tree built here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
  )
      .selections(UpdateStarredForThreadsMutationSelections.__root)
      .build()

  data class Data(
    val updateStarredForThreads: UpdateStarredForThreads,
  ) : ApolloMutation.Data

  /**
   * threads is nullable in addition to the other result fields, so code reading a failed or
   * partial result has to handle a missing list as well as an empty one.
   */
  data class UpdateStarredForThreads(
    val errorCode: String?,
    val errorMessage: String?,
    val success: Boolean,
    val threads: List<Thread>?,
  )

  /**
   * The query selects __typename and id next to the ThreadDetail spread. The fragment's fields are
   * grouped into threadDetail, while id and __typename are also kept directly on Thread.
   */
  data class Thread(
    val __typename: String,
    val id: String,
    val threadDetail: ThreadDetail,
  )

  companion object {
    const val OPERATION_ID: String =
        "f004e5bf4ff8914cb63234cae9e03481e75036109898e8f7e0ddb2cff359862f"

    const val OPERATION_NAME: String = "updateStarredForThreads"

    /**
     * The text ends with the definitions of every fragment reached from ThreadDetail, directly or
     * through other fragments: Image, Avatar, Endpoint, DuplicateEntity, ThreadEntityDetail,
     * PlainEntity and EndpointWithOwner. GraphQL requires each spread fragment to be defined in
     * the same document. Setting includeMembers to true adds members { id __typename } to every
     * EndpointWithOwner selection. With the declared default of false, that field is left out.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation updateStarredForThreads(${'$'}input: UpdateStarredForThreadsInput!, ${'$'}includeMembers: Boolean = false ) { updateStarredForThreads(input: ${'$'}input) { errorCode errorMessage success threads { __typename ...ThreadDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment DuplicateEntity on Entity { id displayName allowDelete deleteDisallowedReason tags avatarObject { __typename ...Avatar } isGroup isInternal members { id __typename } __typename }  fragment ThreadEntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } tags hasPotentialDuplicateContacts potentialDuplicateContacts { __typename ...DuplicateEntity id } __typename }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members @include(if: ${'$'}includeMembers) { id __typename } __typename }  fragment ThreadDetail on Thread { id subject subtitle allowAddMembers allowDelete allowInvitePatientToSecureThread allowAssignToEntity allowAssociateWithEntity allowLeave allowRemoveMembers allowArchive allowMarkReadOnly allowComposeBar allowUpdateSubject allowUpdateSubjectAsTitle isPatientThread isTeamThread archived starred readOnly alwaysAllowOutboundCommunication shareableDeeplink typeIndicator tags unread lastMessageTimestamp associatedEntities { __typename ...ThreadEntityDetail id } primaryEntity { __typename ...ThreadEntityDetail id } assignedToEntity { id initials displayName description isGroup isInternal isPhone saved category hasAccount supportedCommunicationActions avatarObject { __typename ...Avatar } __typename } participants { allowEditParticipants allowEditTeammates participants { avatar { __typename ...Avatar } internal endpoint { __typename ...EndpointWithOwner members { __typename ...ThreadEntityDetail id } id addressableValue channel displayValue isInternal } entity { __typename ...ThreadEntityDetail id } } teamMembers { allowModify defaultMemberViaEndpoint entity { __typename ...ThreadEntityDetail id } } } internalEndpoint { channel id addressableValue displayValue isInternal __typename } currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }"
  }
}
