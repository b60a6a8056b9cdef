/*
 * Defines a GraphQL query that lists one organization's thread tags as plain strings, as an Apollo
 * Kotlin operation. It has the same structure as the thread presence query: constants supply the
 * operation text, ID and name, and the variables adapter writes organizationID. The response
 * adapter then fills Data with a ThreadTags wrapper around the items list.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadTagsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadTagsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ThreadTagsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
* Get a list of thread tags in the organization
*/
data class ThreadTagsQuery(
  val organizationID: String,
) : ApolloQuery<ThreadTagsQuery.Data> {
  /**
   * obj() adapts the generated Data adapter so the data field is handled as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ThreadTagsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  ).selections(ThreadTagsQuerySelections.__root).build()

  /**
   * organizationID is the only variable, and the generated adapter writes it into the variables
   * JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ThreadTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    /**
     * get a list of thread tags for the organization
     */
    val threadTags: ThreadTags,
  ) : ApolloQuery.Data

  /**
   * items is a non-null list of non-null strings, and unlike the presence query the document asks
   * for no __typename here.
   */
  data class ThreadTags(
    val items: List<String>,
  )

  companion object {
    const val OPERATION_ID: String =
        "ed0ba9df05a79ef11d594ab318f3296843a342f9cf414a6e359a522bf8531b2f"

    const val OPERATION_NAME: String = "threadTags"

    /**
     * The ${'$'} escape emits the literal dollar of the GraphQL variable $organizationID instead
     * of starting a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query threadTags(${'$'}organizationID: ID!) { threadTags(organizationID: ${'$'}organizationID) { items } }"
  }
}
