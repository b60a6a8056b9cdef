/*
 * Defines the GraphQL mutation that creates a thread from one CreateThreadInput, for the Apollo
 * Kotlin runtime. Apollo calls serializeVariables to write the input as JSON variables, sends the
 * document text or its id, then decodes the reply through adapter() into Data, CreateThread and
 * Thread. rootField gives the same selection tree, rooted at the Mutation type, for Apollo's
 * normalized cache. The companion constants are shared by every instance.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateThreadMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateThreadMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateThreadMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

data class CreateThreadMutation(
  val input: CreateThreadInput
) : com.apollographql.apollo3.api.Mutation<CreateThreadMutation.Data> {

  /**
   * The text carries every fragment that Thread reaches, directly or through other fragments,
   * because GraphQL rejects a document that spreads an undefined fragment.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() makes the Data adapter read a JSON object, and the response adapter must match the
   * fields selected in OPERATION_DOCUMENT one for one.
   */
  override fun adapter(): Adapter<Data> = CreateThreadMutation_ResponseAdapter.Data.obj()

  /**
   * The selections mirror the document, so a field added to the query text also has to appear in
   * CreateThreadMutationSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(CreateThreadMutationSelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document declares $input as CreateThreadInput!, so the variables adapter writes input as
    // a required variable.
    CreateThreadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val createThread: CreateThread
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only success is non-null; errorCode, errorMessage and thread may each be null, so code reading
   * the result has to handle a missing thread.
   */
  data class CreateThread(
    val errorCode: CreateThreadErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val thread: Thread?
  )

  /**
   * __typename and id are selected beside the ...Thread spread, and thread holds that fragment's
   * fields read from the same JSON object rather than a nested one.
   */
  data class Thread(
    val __typename: String,
    val id: String,
    val thread: com.zalrelin.messenger.domain.apollo.fragment.Thread
  )

  companion object {
    /**
     * id() returns this value, and Apollo can send it instead of the document text for persisted
     * queries, so it has to stay paired with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "6b93a372ae0dc926363262c725852d99d7f76135b4275a3f59c62968ec929194"

    /**
     * Matches the operation name written after the mutation keyword in the document.
     */
    const val OPERATION_NAME: String = "createThread"

    /**
     * ${'$'} puts a literal dollar sign in the text, so $input reaches the server instead of being
     * read as a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation createThread(${'$'}input: CreateThreadInput!) { createThread(input: ${'$'}input) { errorCode errorMessage success thread { __typename ...Thread id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } }  fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Thread on Thread { id lastMessageTimestamp title subtitle unread subject unreadReference allowAddMembers allowDelete allowInvitePatientToSecureThread allowLeave allowRemoveMembers allowUpdateSubject isPatientThread isTeamThread shareableDeeplink emptyStateTextMarkup typeIndicator tags postOptions { __typename ...PostOptions } primaryEntity { __typename ...EntityDetail id } __typename }"
  }
}
