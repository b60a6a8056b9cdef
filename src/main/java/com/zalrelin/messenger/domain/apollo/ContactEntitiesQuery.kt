/*
 * Defines a GraphQL query that fetches one organization's contact entities a page at a time, using
 * Apollo Kotlin. The constructor arguments are the query variables, and serializeVariables writes
 * them out through the variables adapter. The server receives the document string and returns
 * JSON, which the response adapter parses into the nested Data, Organization, ContactEntities,
 * Edge and Entity classes. Paging uses an edge cursor as before or after, with first or last as
 * the page size.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ContactEntitiesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ContactEntitiesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.ContactEntitiesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A variable left as Optional.Absent is omitted from the variables JSON, whereas
 * Optional.Present(null) sends an explicit null.
 */
data class ContactEntitiesQuery(
  val organizationID: String,
  val before: Optional<String?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
  val last: Optional<Int?> = Optional.Absent,
) : ApolloQuery<ContactEntitiesQuery.Data> {
  /**
   * Apollo can send this fixed identifier in place of the full document when persisted queries are
   * enabled.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = ContactEntitiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ContactEntitiesQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is typed as the schema's Query type and carries the compiled selections, which
   * the normalized cache walks when it stores or reads this response.
   */
  override fun rootField(): CompiledField = 
    CompiledField.Builder(
        name = "data",
        type = com.zalrelin.messenger.domain.apollo.type.Query.type
    ).selections(ContactEntitiesQuerySelections.__root).build()

  data class Data(
    val organization: Organization,
  ) : ApolloQuery.Data

  data class Organization(
    val contactEntities: ContactEntities,
    val id: String,
    val __typename: String,
  )

  /**
   * The total count is nullable, but totalText and emptyState are always present, so the UI can
   * show text even without a number.
   */
  data class ContactEntities(
    val edges: List<Edge>,
    val emptyState: String,
    val pageInfo: PageInfo,
    val total: Int?,
    val totalText: String,
  )

  data class Edge(
    val cursor: String,
    val entity: Entity,
  )

  /**
   * entityDetail holds the EntityDetail fragment fields, parsed from the same JSON object as
   * __typename and id.
   */
  data class Entity(
    val __typename: String,
    val id: String,
    val entityDetail: EntityDetail,
  )

  data class PageInfo(
    val __typename: String,
    val pageInfo: com.zalrelin.messenger.domain.apollo.fragment.PageInfo,
  )

  companion object {
    const val OPERATION_ID: String =
        "5e4cbba4104e977897d3e3bbbfc735e31bb34711ac0b21d449687efdfa075882"

    /**
     * The document includes every fragment it spreads, so the server can resolve them, and its
     * fields must match what the response adapter reads.
     */
    val OPERATION_DOCUMENT: String =
        "query contactEntities(${'$'}organizationID: ID!, ${'$'}before: String, ${'$'}after: String, ${'$'}first: Int, ${'$'}last: Int) { organization(id: ${'$'}organizationID) { contactEntities(before: ${'$'}before, after: ${'$'}after, first: ${'$'}first, last: ${'$'}last) { edges { cursor entity { __typename ...EntityDetail id } } emptyState pageInfo { __typename ...PageInfo } total totalText } id __typename } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment PageInfo on PageInfo { hasPreviousPage hasNextPage }"

    const val OPERATION_NAME: String = "contactEntities"
  }
}
