/*
 * Describes the sendSecureMessageInvite GraphQL mutation for the Apollo runtime, and each instance
 * carries the single input variable. serializeVariables hands the instance to the variables
 * adapter to write that input as JSON. adapter() supplies the response adapter that parses the
 * reply into the nested Data, SendSecureMessageInvite, ErrorMessageDetails and Thread classes.
 * rootField ties the parsed response to the selection tree rooted at the Mutation type. The
 * companion holds the operation's identifier and name, and the text sent to the server with every
 * fragment the selection reaches.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SendSecureMessageInviteMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SendSecureMessageInviteMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.DisplayDetails
import com.zalrelin.messenger.domain.apollo.selections.SendSecureMessageInviteMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput

data class SendSecureMessageInviteMutation(
  val input: SendSecureMessageInviteInput,
) : ApolloMutation<SendSecureMessageInviteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads input from this instance, so the JSON written holds the $input variable
    // that the document declares.
    SendSecureMessageInviteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter for the Data class so that it can serve as the operation's
   * response adapter.
   */
  override fun adapter(): Adapter<Data> = SendSecureMessageInviteMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Mutation, and its selection set comes from the
   * selections object; Apollo's normalized cache walks this tree when storing the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(SendSecureMessageInviteMutationSelections.__root)
      .build()

  data class Data(
    val sendSecureMessageInvite: SendSecureMessageInvite,
  ) : ApolloMutation.Data

  /**
   * success is non-null, but the three error fields and thread are nullable, so callers must check
   * each one before use.
   */
  data class SendSecureMessageInvite(
    val errorCode: SendSecureMessageInviteErrorCode?,
    val errorMessage: String?,
    val errorMessageDetails: ErrorMessageDetails?,
    val success: Boolean,
    val thread: Thread?,
  )

  /**
   * __typename is selected next to the DisplayDetails fragment spread, so the fragment's message
   * and title arrive in a nested fragment object rather than flattened here.
   */
  data class ErrorMessageDetails(
    val __typename: String,
    val displayDetails: DisplayDetails,
  )

  /**
   * id is selected directly as well as inside the Thread fragment, so it can be read here without
   * going through the nested thread property.
   */
  data class Thread(
    val __typename: String,
    val id: String,
    val thread: com.zalrelin.messenger.domain.apollo.fragment.Thread,
  )

  companion object {
    /**
     * Returned by id() and held as a compile-time constant, unlike the document below.
     */
    const val OPERATION_ID: String =
        "3b5ad98345bf59f3ffadecea69f85ac53f978985163b576c2c32c4d37623a7ef"

    /**
     * The getter rebuilds the string on each call instead of storing it, and ${'$'} writes a
     * literal dollar sign so that Kotlin does not treat $input as a template. The fragments after
     * the operation are all the ones its selection reaches directly or through other fragments:
     * for example, Thread pulls in PostOptions, then AddressableEntity, Avatar and Image, and
     * EntityDetail pulls in Endpoint.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation sendSecureMessageInvite(${'$'}input: SendSecureMessageInviteInput!) { sendSecureMessageInvite(input: ${'$'}input) { errorCode errorMessage errorMessageDetails { __typename ...DisplayDetails } success thread { __typename ...Thread id } } }  fragment DisplayDetails on DisplayDetails { message title }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } }  fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Thread on Thread { id lastMessageTimestamp title subtitle unread subject unreadReference allowAddMembers allowDelete allowInvitePatientToSecureThread allowLeave allowRemoveMembers allowUpdateSubject isPatientThread isTeamThread shareableDeeplink emptyStateTextMarkup typeIndicator tags postOptions { __typename ...PostOptions } primaryEntity { __typename ...EntityDetail id } __typename }"

    const val OPERATION_NAME: String = "sendSecureMessageInvite"
  }
}
