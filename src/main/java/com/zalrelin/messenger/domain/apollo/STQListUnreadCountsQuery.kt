/*
 * Describes a GraphQL query that takes no variables. For the me account, it fetches each
 * organization and the id and unread count of each of its saved thread queries. The Apollo client
 * gets the query text, name and id from the companion constants. It parses the reply through the
 * response adapter into the nested Data, Me, Account, Organization and SavedThreadQuery classes.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.STQListUnreadCountsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.STQListUnreadCountsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * The unread count of every saved thread query (inbox list) in each of the account's organizations.
 */
class STQListUnreadCountsQuery : com.apollographql.apollo3.api.Query<STQListUnreadCountsQuery.Data> {
  /**
   * With no variables every instance asks for the same thing, so equality and the hash depend only
   * on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // No variables.
  }

  /**
   * obj() wraps the Data adapter so that reading and writing also open and close the surrounding
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = STQListUnreadCountsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Query.type).selections(STQListUnreadCountsQuerySelections.__root).build()

  data class Data(
    val me: Me,
  ) : com.apollographql.apollo3.api.Query.Data

  data class Me(
    val account: Account,
  )

  data class Account(
    val __typename: String,
    val id: String,
    val organizations: List<Organization>,
  )

  data class Organization(
    val __typename: String,
    val id: String,
    val savedThreadQueries: List<SavedThreadQuery>,
  )

  /**
   * unread is a non-null Int, so a missing value fails parsing rather than becoming zero.
   */
  data class SavedThreadQuery(
    val id: String,
    val unread: Int,
  )

  companion object {
    const val OPERATION_ID: String = "c0f4dddfcb9a0949aa986183dd8d96b5b6d3c642b58b4ca9d176f1a8823d508e"

    val OPERATION_DOCUMENT: String
      get() = "query STQListUnreadCounts { me { account { __typename id organizations { __typename id savedThreadQueries { id unread } } } } }"

    const val OPERATION_NAME: String = "STQListUnreadCounts"
  }
}
