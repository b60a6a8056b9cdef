/*
 * Describes one GraphQL query for the Apollo Kotlin runtime, which asks for thread suggestions
 * when a new thread is being created. The query's constructor values are its variables.
 * serializeVariables writes them as JSON through the variables adapter, while document, name and
 * id give the runtime the operation text and its identity. The server's reply is read by the
 * response adapter from adapter() into the nested Data classes. rootField describes that same
 * shape, starting from the "data" field.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadSuggestionsForThreadCreationQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadSuggestionsForThreadCreationQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ThreadSuggestionsForThreadCreationQuerySelections
import com.zalrelin.messenger.domain.apollo.type.CreateContactValueInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The three Optional variables default to Optional.Absent, meaning the variable is not given at
 * all, which is not the same as Optional.Present(null). The document declares
 * includeComposerOverlay with a default of true. So if it is left Absent, the server uses true and
 * each thread node includes externalMessageBlockingOverlay.
 */
data class ThreadSuggestionsForThreadCreationQuery(
    val fromEndpointAddressableValue: String,
    val method: CreateThreadMethod,
    val organizationID: String,
    val suggestionsForOtherFromEndpointsSupported: Optional<Boolean?> = Optional.Absent,
    val toEndpointsAddressableValues: List<String>,
    val toNewContactValues: Optional<List<CreateContactValueInput>?> = Optional.Absent,
    val includeComposerOverlay: Optional<Boolean?> = Optional.Absent
) : ApolloQuery<ThreadSuggestionsForThreadCreationQuery.Data> {
  override fun document(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): kotlin.String = OPERATION_NAME

  override fun id(): kotlin.String = OPERATION_ID

  /**
   * Hands this whole instance to the generated variables adapter, which writes the variables
   * object. The customScalarAdapters argument is passed through so custom scalar values can be
   * encoded.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ThreadSuggestionsForThreadCreationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads one JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = ThreadSuggestionsForThreadCreationQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type, and its child selections come
   * from the generated selections object. Those selections must match OPERATION_DOCUMENT, or
   * reading the response and caching it will disagree with what the server returns.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query.type
    ).selections(ThreadSuggestionsForThreadCreationQuerySelections.__root).build()

  data class Data(
    val threadSuggestionsForThreadCreation: ThreadSuggestionsForThreadCreation
  ) : ApolloQuery.Data

  data class ThreadSuggestionsForThreadCreation(
    val allowCreateThread: Boolean,
    val postOptions: PostOptions,
    val suggestions: List<Suggestion>,
    val suggestionsForOtherFromEndpoints: Boolean
  )

  /**
   * This type pairs __typename with the PostOptions fragment type, because the document spreads
   * ...PostOptions next to __typename. ThreadEdge below is built the same way.
   */
  data class PostOptions(
    val __typename: String,
    val postOptions: com.zalrelin.messenger.domain.apollo.fragment.PostOptions
  )

  /**
   * title is nullable, so a suggestion may come with no heading. An empty threadEdges list is also
   * possible.
   */
  data class Suggestion(
    val title: String?,
    val threadEdges: List<ThreadEdge>
  )

  data class ThreadEdge(
    val __typename: String,
    val threadEdge: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier, kept apart from the readable
     * OPERATION_NAME.
     */
    const val OPERATION_ID: String = "65374932452be05de7e9508fe8a256085bdf6e59dd46840ea9202ebb3dbd1c6b"

    /**
     * This is a getter, so the string is built again on each access. ${'$'} puts a literal dollar
     * sign into the text, which keeps Kotlin from treating the GraphQL variable names as string
     * templates. Every fragment the query spreads is appended after the query body.
     */
    val OPERATION_DOCUMENT: String
      get() = "query threadSuggestionsForThreadCreation(${'$'}fromEndpointAddressableValue: AddressableValue!, ${'$'}method: CreateThreadMethod!, ${'$'}organizationID: ID!, ${'$'}suggestionsForOtherFromEndpointsSupported: Boolean, ${'$'}toEndpointsAddressableValues: [AddressableValue!]!, ${'$'}toNewContactValues: [CreateContactValueInput!], ${'$'}includeComposerOverlay: Boolean = true ) { threadSuggestionsForThreadCreation(fromEndpointAddressableValue: ${'$'}fromEndpointAddressableValue, method: ${'$'}method, organizationID: ${'$'}organizationID, suggestionsForOtherFromEndpointsSupported: ${'$'}suggestionsForOtherFromEndpointsSupported, toEndpointsAddressableValues: ${'$'}toEndpointsAddressableValues, toNewContactValues: ${'$'}toNewContactValues) { allowCreateThread postOptions { __typename ...PostOptions } suggestions { title threadEdges { __typename ...ThreadEdge } } suggestionsForOtherFromEndpoints } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } }  fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } }  fragment SimplePostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ThreadEdge on ThreadEdge { node { id lastMessageTimestamp subject subtitle tags allowArchive unread isSecure archived starred readOnly alwaysAllowOutboundCommunication typeIndicator isTeamThread avatar { __typename ...Avatar } postOptions { __typename ...SimplePostOptions } externalMessageBlockingOverlay @include(if: ${'$'}includeComposerOverlay) { message } availableEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } unresolvedPageCount organizationID assignedToEntity { id avatarObject { __typename ...Avatar } __typename } __typename } titleMarkup subtitleMarkup bodyMarkup displayTimestamp pageID focusedMessageID displayInternalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } }"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT, since name() reports it for this
     * document.
     */
    const val OPERATION_NAME: String = "threadSuggestionsForThreadCreation"
  }
}
