/*
 * Describes one GraphQL mutation that sets an organization's default outbound endpoint, and types
 * its reply. An instance carries the input and the optional includeMembers flag, and
 * serializeVariables passes both to the variables adapter. On the reply side, adapter() and
 * rootField() let the Apollo runtime read the JSON into Data through the response adapter and the
 * root selection set. The companion holds the operation id, text and name that id(), document()
 * and name() return.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SetDefaultOutboundEndpointMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SetDefaultOutboundEndpointMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EndpointWithOwner
import com.zalrelin.messenger.domain.apollo.selections.SetDefaultOutboundEndpointMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointErrorCode
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointInput
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * includeMembers defaults to Optional.Absent. If the variable is not sent, the document's default
 * of false applies and the members field inside EndpointWithOwner is not requested.
 */
data class SetDefaultOutboundEndpointMutation(
  val input: SetDefaultOutboundEndpointInput,
  val includeMembers: Optional<Boolean?> = Optional.Absent
) : ApolloMutation<SetDefaultOutboundEndpointMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = SetDefaultOutboundEndpointMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as Mutation. Its selections come from the selections
   * object and must match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  ).selections(SetDefaultOutboundEndpointMutationSelections.__root).build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = SetDefaultOutboundEndpointMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val setDefaultOutboundEndpoint: SetDefaultOutboundEndpoint
  ) : ApolloMutation.Data

  /**
   * success is always present, while organization, errorCode and errorMessage are nullable, so
   * callers must handle each of them being null.
   */
  data class SetDefaultOutboundEndpoint(
    val organization: Organization?,
    val errorCode: SetDefaultOutboundEndpointErrorCode?,
    val errorMessage: String?,
    val success: Boolean
  )

  /**
   * onProviderOrganization is filled only when __typename is ProviderOrganization, following the
   * inline fragment in the document. For any other organization type it is null.
   */
  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization?
  )

  data class OnProviderOrganization(
    val availableOutboundEndpoints: List<AvailableOutboundEndpoint>,
    val defaultOutboundEndpoints: List<DefaultOutboundEndpoint>
  )

  /**
   * This type has the same fields as DefaultOutboundEndpoint because both lists select the same
   * fields. endpointWithOwner holds the fields read through the EndpointWithOwner fragment.
   */
  data class AvailableOutboundEndpoint(
    val __typename: String,
    val id: String,
    val addressableValue: String,
    val channel: ChannelType,
    val displayValue: String,
    val isInternal: Boolean,
    val endpointWithOwner: EndpointWithOwner
  )

  data class DefaultOutboundEndpoint(
    val __typename: String,
    val id: String,
    val addressableValue: String,
    val channel: ChannelType,
    val displayValue: String,
    val isInternal: Boolean,
    val endpointWithOwner: EndpointWithOwner
  )

  companion object {
    /**
     * The id identifies exactly this document text, so the two must change together.
     */
    const val OPERATION_ID: String =
        "191d8149d7db043208cd8a5f5d20188138cb88dd11590b21a3feeb370d42f0f7"

    val OPERATION_DOCUMENT: String =
        "mutation setDefaultOutboundEndpoint(\$input: SetDefaultOutboundEndpointInput!, \$includeMembers: Boolean = false ) { setDefaultOutboundEndpoint(input: \$input) { organization { __typename ... on ProviderOrganization { availableOutboundEndpoints { __typename ...EndpointWithOwner id addressableValue channel displayValue isInternal } defaultOutboundEndpoints { __typename ...EndpointWithOwner id addressableValue channel displayValue isInternal } } id } errorCode errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members @include(if: ${'$'}includeMembers) { id __typename } __typename }"

    /**
     * The name matches the operation name declared in the document.
     */
    const val OPERATION_NAME: String = "setDefaultOutboundEndpoint"
  }
}
