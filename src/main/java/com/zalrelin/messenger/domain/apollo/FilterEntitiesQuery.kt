/*
 * Describes one GraphQL query for the Apollo client that looks up entities matching a filter, one
 * page at a time. Callers build it from an EntityListFilterInput and an optional pagination token.
 * The generated variables adapter writes those two values into the request, and the response
 * adapter reads the reply into the nested Data classes below. Each returned entity carries its
 * ContactEntity fragment fields in their own object.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.FilterEntitiesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.FilterEntitiesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntity
import com.zalrelin.messenger.domain.apollo.selections.FilterEntitiesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterInput
import com.zalrelin.messenger.domain.apollo.type.Query
import com.zalrelin.messenger.domain.apollo.type.TotalAvailableRelation

/**
 * Returns a paginated list of entities matching a filter.
 */
data class FilterEntitiesQuery(
  val filter: EntityListFilterInput,
  val paginationToken: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<FilterEntitiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The default Optional.Absent leaves the token unset, which Apollo keeps distinct from
   * Optional.Present(null), an explicit null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FilterEntitiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The generated adapter is wrapped with obj() so that it reads the response's data JSON object
   * into Data.
   */
  override fun adapter(): Adapter<Data> = FilterEntitiesQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response's field tree as a root "data" field of type Query, using the selections
   * generated for this query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    Query.type
  ).selections(
    FilterEntitiesQuerySelections.__root
  ).build()

  data class Data(
    val filterEntities: FilterEntities,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * The returned paginationToken is non-null, so it can be wrapped in Optional.Present and passed
   * as the token of a later query.
   */
  data class FilterEntities(
    val entities: List<Entity>,
    val filter: Filter,
    val paginationToken: String,
    val totalAvailable: Int,
    val totalAvailableRelation: TotalAvailableRelation,
  )

  data class Entity(
    val titleMarkup: String,
    val subtitleMarkup: String,
    val entity: Entity1,
  )

  /**
   * The query selects __typename and id next to the ContactEntity spread, and the fragment's own
   * fields are kept in contactEntity instead of being merged into this class.
   */
  data class Entity1(
    val __typename: String,
    val id: String,
    val contactEntity: ContactEntity,
  )

  data class Filter(
    val spqlQueryFilter: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "9cd84ec2e029d3a3d7193f406c5ced9f57a5e445ced42b0c38876bbfaf6af537"

    /**
     * The query text is followed by every fragment it reaches: ContactEntity spreads Avatar and
     * Endpoint, and Avatar spreads Image, so the text sent to the server is complete on its own.
     */
    val OPERATION_DOCUMENT: String =
        "query filterEntities(\$filter: EntityListFilterInput!, \$paginationToken: String) { filterEntities(filter: \$filter, paginationToken: \$paginationToken) { entities { titleMarkup subtitleMarkup entity { __typename ...ContactEntity id } } filter { spqlQueryFilter } paginationToken totalAvailable totalAvailableRelation } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ContactEntity on Entity { id displayName initials avatarObject { __typename ...Avatar } saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }"

    const val OPERATION_NAME: String = "filterEntities"
  }
}
