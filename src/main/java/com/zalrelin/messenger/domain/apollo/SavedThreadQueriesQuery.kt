/*
 * Defines the savedThreadQueries GraphQL query for Apollo, which reads the current user's account
 * and, for each of its organizations, the saved thread queries. It takes optional `excludes` and
 * `includes` filters. The response is shaped by the `SavedThreadQueries` fragment, and each
 * structured query expression is shaped by the `InboxThreadQueryExpression` fragment. Apollo sends
 * the variables through `serializeVariables` and decodes the reply into `Data` with `adapter()`;
 * the companion constants supply the identifier, text and name.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SavedThreadQueriesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SavedThreadQueriesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries
import com.zalrelin.messenger.domain.apollo.selections.SavedThreadQueriesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query as QueryType

data class SavedThreadQueriesQuery(
  val excludes: Optional<String?> = Optional.Absent,
  val includes: Optional<String?> = Optional.Absent,
) : Query<SavedThreadQueriesQuery.Data> {
  data class Data(
    val me: Me,
  ) : Query.Data

  /**
   * The fragment data is read from the same JSON object as `__typename`, because the document
   * spreads `...SavedThreadQueries` directly on `me`.
   */
  data class Me(
    val __typename: String,
    val savedThreadQueries: SavedThreadQueries,
  )

  companion object {
    const val OPERATION_ID: String = "8c1d233f256e33c18c453e62338e7581196f978df1cfc3ce8bc104a075107eb8"

    /**
     * Both fragment definitions are sent after the query. `excludes` and `includes` are forwarded
     * to every organization's savedThreadQueries field, not to a top-level field.
     */
    val OPERATION_DOCUMENT: String =
        """query savedThreadQueries(${'$'}excludes: String, ${'$'}includes: String) { me: me { __typename ...SavedThreadQueries } }  fragment InboxThreadQueryExpression on ThreadQueryExpression { __typename ... on ThreadQueryExpressionAssignedTo { not } ... on ThreadQueryExpressionChannelTypes { types not } ... on ThreadQueryExpressionThreadType { threadType not } ... on ThreadQueryExpressionFlag { flag not } }  fragment SavedThreadQueries on Me { account { id __typename organizations { id __typename savedThreadQueries(excludes: ${'$'}excludes, includes: ${'$'}includes) { id title unread notificationsEnabled allowEdit deeplink ordinal query structuredQuery { expressions { __typename ...InboxThreadQueryExpression } } __typename } } } }""".trimIndent()

    const val OPERATION_NAME: String = "savedThreadQueries"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = SavedThreadQueriesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(SavedThreadQueriesQuerySelections.__root).build()

  /**
   * Only the two filter variables are written here, following the `Optional` rule above.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SavedThreadQueriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
}
