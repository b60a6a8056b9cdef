/*
 * Describes the selection tree for a saved-thread-queries fragment, from the account down to each
 * saved query's structured expressions. __root selects account. Account selects organizations, and
 * each organization selects savedThreadQueries with two variable arguments. Each saved query then
 * selects structuredQuery and its expressions. Every private list is read only by a list declared
 * below it, and that order must be kept because object initialisers run top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQuery
import com.zalrelin.messenger.domain.apollo.type.ThreadQuery
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryExpression

object SavedThreadQueriesSelections {
  /**
   * __typename lets an expression match the ThreadQueryExpression fragment only when its concrete
   * type is one of the ten names listed. For example, an object typed ThreadQueryExpressionTags
   * receives the fields of InboxThreadQueryExpressionSelections.__root, while a typename not in
   * the list keeps only __typename.
   */
  private val __expressions: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ThreadQueryExpression", listOf(
        "ThreadQueryExpressionToken", "ThreadQueryExpressionFlag",
        "ThreadQueryExpressionThreadType", "ThreadQueryExpressionTags",
        "ThreadQueryExpressionContactTags", "ThreadQueryExpressionAssignedTo",
        "ThreadQueryExpressionInternalEndpoints", "ThreadQueryExpressionChannelTypes",
        "ThreadQueryExpressionOwner", "ThreadQueryExpressionGroups")).selections(InboxThreadQueryExpressionSelections.__root).build()
  )

  /**
   * Both the expressions list and its elements are non-null, so a query with no expressions
   * arrives as an empty list.
   */
  private val __structuredQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("expressions", ThreadQueryExpression.type.notNull().list().notNull()).selections(SavedThreadQueriesSelections.__expressions).build()
  )

  /**
   * Here unread is an integer, not a boolean as in the thread selection. Both the raw query string
   * and its structured form are selected, along with ordinal.
   */
  private val __savedThreadQueries: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("unread", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("notificationsEnabled", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowEdit", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("deeplink", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("ordinal", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("query", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("structuredQuery", ThreadQuery.type.notNull()).selections(SavedThreadQueriesSelections.__structuredQuery).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * The includes and excludes arguments are bound to operation variables of those names when the
   * operation runs, not to fixed values. Apollo's normalized cache keys a field by its resolved
   * arguments, so saved queries fetched with different includes or excludes are stored apart. The
   * list may be null, but its elements may not.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("savedThreadQueries", SavedThreadQuery.type.notNull().list()).arguments(listOf(
        CompiledArgument.Builder("excludes", CompiledVariable("excludes")).build(),
        CompiledArgument.Builder("includes", CompiledVariable("includes")).build())).selections(SavedThreadQueriesSelections.__savedThreadQueries).build()
  )

  /**
   * The organizations list may be null as a whole, but each organization in it is non-null and
   * carries its saved queries.
   */
  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("organizations", Organization.type.notNull().list()).selections(SavedThreadQueriesSelections.__organizations).build()
  )

  /**
   * The fragment's only top-level field is a non-null account, which takes no arguments.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(SavedThreadQueriesSelections.__account).build()
  )
}
