/*
 * Defines the savedRingLists GraphQL query for Apollo: it looks up one organization by the `id`
 * variable and, only when that organization is a ProviderOrganization, reads the id and name of
 * each of its ralriRoLists. The companion constants give the operation identifier, text and name
 * that `id()`, `document()` and `name()` return. `serializeVariables` writes `id` into the
 * request, `adapter()` turns the JSON response into `Data`, and `rootField()` exposes the same
 * selection tree for field-level handling such as caching.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SavedRingListsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SavedRingListsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.SavedRingListsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query as QueryType

data class SavedRingListsQuery(
  val id: String,
) : Query<SavedRingListsQuery.Data> {
  data class Data(
    val organization: Organization,
  ) : Query.Data

  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization?,
  )

  /**
   * This holds the fields of the `... on ProviderOrganization` inline fragment, so it is null
   * whenever the returned organization has any other `__typename`.
   */
  data class OnProviderOrganization(
    val ralriRoLists: List<RalriRoList>,
  )

  data class RalriRoList(
    val id: String,
    val name: String,
    val __typename: String,
  )

  companion object {
    const val OPERATION_ID: String = "4cf37bb4f0785db7c03042fae045f68caf19257cf7ed50602e793592ac9ad82a"

    /**
     * `${'$'}` puts a literal dollar sign into the text so Kotlin does not read `$id` as a string
     * template.
     */
    val OPERATION_DOCUMENT: String =
        """query savedRingLists(${'$'}id: ID!) { organization(id: ${'$'}id) { __typename ... on ProviderOrganization { ralriRoLists { id name __typename } } id } }""".trimIndent()

    const val OPERATION_NAME: String = "savedRingLists"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = SavedRingListsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(SavedRingListsQuerySelections.__root).build()

  /**
   * The `id` variable is declared `ID!`, so it is always written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SavedRingListsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
}
