/*
 * Describes, as Apollo compiled selections, the fields read for a saved thread query: edit and
 * notification flags, counters, display texts, swipe actions and a nested structured query. The
 * tree runs from __root through structuredQuery and expressions down to a fragment whose fields
 * come from ThreadQueryExpressionSelections.__root. Order of declaration matters, because Kotlin
 * initializes object properties top to bottom. A nested list declared below __root would still be
 * null when __root is built.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadAction
import com.zalrelin.messenger.domain.apollo.type.ThreadQuery
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryExpression

object SavedThreadQuerySelections {
  /**
   * __typename is selected beside the fragment so each expression's concrete type can be matched
   * against possibleTypes. For example, an expression whose __typename is
   * "ThreadQueryExpressionTags" gets the shared expression fields. A type outside the ten listed
   * names gets only __typename.
   */
  private val __expressions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadQueryExpression",
      possibleTypes = listOf("ThreadQueryExpressionToken",
      "ThreadQueryExpressionFlag",
      "ThreadQueryExpressionThreadType",
      "ThreadQueryExpressionTags",
      "ThreadQueryExpressionContactTags",
      "ThreadQueryExpressionAssignedTo",
      "ThreadQueryExpressionInternalEndpoints",
      "ThreadQueryExpressionChannelTypes",
      "ThreadQueryExpressionOwner",
      "ThreadQueryExpressionGroups")
    ).selections(
      ThreadQueryExpressionSelections.__root
    ).build()
  )

  /**
   * The type reads inside out as [ThreadQueryExpression!]!, so neither the list nor any element
   * may be null. An empty list still satisfies it.
   */
  private val __structuredQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "expressions",
      type = ThreadQueryExpression.type.notNull().list().notNull()
    ).selections(
      __expressions
    ).build()
  )

  /**
   * Every field is wrapped in notNull except lastSeenThreadItemTimestamp, a plain GraphQLInt that
   * may come back null. The two ThreadAction lists carry no sub-selections, so their elements are
   * read as leaf values. Only structuredQuery descends further.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allowEdit",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowUpdateNotificationsEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availableSwipeActions",
      type = ThreadAction.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "deeplink",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filteringThreadActions",
      type = ThreadAction.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastSeenThreadItemTimestamp",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "notificationSettingsDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "notificationSettingsTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "notificationsEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ordinal",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "query",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deeplink",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "structuredQuery",
      type = ThreadQuery.type.notNull()
    ).selections(
      __structuredQuery
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unread",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unseen",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
