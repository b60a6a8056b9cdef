/*
 * Describes the GetCare GraphQL query, which has no variables and reads the current user's "me"
 * object through the OrganizationsList fragment. The response adapter parses the reply into Data
 * and Me, and rootField supplies the generated selection tree. A GetCareQuery carries no state, so
 * equals and hashCode treat any two instances as the same query.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.GetCareQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList
import com.zalrelin.messenger.domain.apollo.selections.GetCareQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * Returns the Me object with its organizations list.
 */
class GetCareQuery : com.apollographql.apollo3.api.Query<GetCareQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Every instance returns the class's hash code, which matches equals treating all instances as
   * equal.
   */
  override fun hashCode(): Int = GetCareQuery::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null &&
      other::class == GetCareQuery::class

  /**
   * Left empty because GetCare declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetCareQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    Query.type
  ).selections(
    GetCareQuerySelections.__root
  ).build()

  data class Data(
    val me: Me,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * In the query text, organization details appear only when account is a PatientAccount and each
   * organization is a PatientOrganization, because they are selected through inline fragments on
   * those types.
   */
  data class Me(
    val __typename: String,
    val organizationsList: OrganizationsList,
  )

  companion object {
    const val OPERATION_ID: String =
        "e39d18aab1f54ba66e915879b010ce00549d1f4ecaa8633f9eea7f25b9fd2555"

    /**
     * Image and Avatar are included because avatarObject under connectedOrganizations spreads
     * Avatar, and Avatar in turn spreads Image.
     */
    val OPERATION_DOCUMENT: String =
        "query GetCare { me { __typename ...OrganizationsList } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment OrganizationsList on Me { account { __typename id ... on PatientAccount { organizations { __typename id ... on PatientOrganization { id name myEntity { displayName firstName lastName id __typename } connectedOrganizations { id displayName avatarObject { __typename ...Avatar } getCareLinks { iconURL title url } __typename } } } } } }"

    const val OPERATION_NAME: String = "GetCare"
  }
}
