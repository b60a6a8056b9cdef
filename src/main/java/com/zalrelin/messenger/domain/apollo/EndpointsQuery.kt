/*
 * Defines an Apollo GraphQL query that loads the signed-in account's organizations together with
 * the outbound endpoints each one offers. The class hands Apollo the document text, name and id,
 * writes its single variable through the variables adapter, and parses responses through the
 * response adapter into the nested data classes below. The includeMembers flag decides whether
 * endpoint members are requested.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EndpointsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EndpointsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationEndpoints
import com.zalrelin.messenger.domain.apollo.selections.EndpointsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

@Suppress("everything", "EXPERIMENTAL_API_USAGE")
data class EndpointsQuery(val includeMembers: Optional<Boolean?> = Optional.Absent) :
    com.apollographql.apollo3.api.Query<EndpointsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    EndpointsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The generated response adapter is wrapped as an object adapter with buffering turned off.
   */
  override fun adapter(): Adapter<Data> = EndpointsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the root selection set on the Query type, which Apollo's normalized cache uses to
   * read and write this operation's fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(EndpointsQuerySelections.__root).build()

  data class Data(
    val endpoints: Endpoints
  ) : com.apollographql.apollo3.api.Query.Data

  data class Endpoints(
    val account: Account
  )

  /**
   * __typename carries the concrete account type, and the two nullable fields correspond to the
   * document's inline fragments on ProviderAccount and PatientAccount.
   */
  data class Account(
    val __typename: String,
    val onProviderAccount: OnProviderAccount?,
    val onPatientAccount: OnPatientAccount?
  )

  data class OnProviderAccount(
    val organizations: List<Organization>?
  )

  data class Organization(
    val __typename: String,
    val id: String,
    val organizationEndpoints: OrganizationEndpoints
  )

  data class OnPatientAccount(
    val organizations: List<Organization1>?
  )

  /**
   * Has the same shape as Organization but belongs to the patient branch, and both embed the
   * shared OrganizationEndpoints fragment data.
   */
  data class Organization1(
    val __typename: String,
    val id: String,
    val organizationEndpoints: OrganizationEndpoints
  )

  companion object {
    /**
     * Returned by id(), so Apollo can send this identifier in place of the full text when
     * persisted queries are used.
     */
    const val OPERATION_ID: String =
        "1990b225ab2253b310d2d2bc48d9db6ff91210800c99f9e73e654d4cda2d18a0"

    /**
     * Carries every fragment the query spreads, both directly and nested, so the text is a
     * complete request on its own.
     */
    val OPERATION_DOCUMENT: String =
        "query endpoints(\$includeMembers: Boolean = false ) { endpoints: me { account { __typename ... on ProviderAccount { organizations { __typename ...OrganizationEndpoints id } } ... on PatientAccount { organizations { __typename ...OrganizationEndpoints id } } } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members @include(if: \$includeMembers) { id __typename } __typename }  fragment OrganizationEndpoints on Organization { __typename availableOutboundEndpoints { __typename ...EndpointWithOwner id addressableValue channel displayValue isInternal } allowAppRatingPrompt ... on ProviderOrganization { defaultOutboundEndpoints { __typename ...EndpointWithOwner id addressableValue channel displayValue isInternal } } id }"

    const val OPERATION_NAME: String = "endpoints"
  }
}
