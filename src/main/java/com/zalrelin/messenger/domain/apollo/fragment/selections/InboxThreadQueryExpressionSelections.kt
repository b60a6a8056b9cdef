/*
 * Describes one thread query expression, which is polymorphic: the response's __typename picks
 * which of four inline fragments applies, and each fragment adds its own fields. Every variant
 * carries a required not flag. Three variants add a channel type list, a thread type or a flag.
 * The private lists hold per-variant fields and __root ties them together.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType

object InboxThreadQueryExpressionSelections {
  /**
   * The AssignedTo variant contributes nothing but its not flag.
   */
  private val onThreadQueryExpressionAssignedTo: List<CompiledSelection> = listOf(
    CompiledField.Builder("not", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * types is [ThreadQueryChannelType!]!, so the list and its entries are non-null, but the list
   * may be empty.
   */
  private val onThreadQueryExpressionChannelTypes: List<CompiledSelection> = listOf(
    CompiledField.Builder("types", ThreadQueryChannelType.type.notNull().list().notNull()).build(),
    CompiledField.Builder("not", GraphQLBoolean.type.notNull()).build()
  )

  private val onThreadQueryExpressionThreadType: List<CompiledSelection> = listOf(
    CompiledField.Builder("threadType", ThreadQueryThreadType.type.notNull()).build(),
    CompiledField.Builder("not", GraphQLBoolean.type.notNull()).build()
  )

  private val onThreadQueryExpressionFlag: List<CompiledSelection> = listOf(
    CompiledField.Builder("flag", ThreadQueryFlag.type.notNull()).build(),
    CompiledField.Builder("not", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * __typename must be selected because the fragments are matched against it. A type that matches
   * none of the four yields only __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ThreadQueryExpressionAssignedTo", listOf("ThreadQueryExpressionAssignedTo")).selections(
        onThreadQueryExpressionAssignedTo).build(),
    CompiledFragment.Builder("ThreadQueryExpressionChannelTypes", listOf("ThreadQueryExpressionChannelTypes")).selections(
        onThreadQueryExpressionChannelTypes).build(),
    CompiledFragment.Builder("ThreadQueryExpressionThreadType", listOf("ThreadQueryExpressionThreadType")).selections(
        onThreadQueryExpressionThreadType).build(),
    CompiledFragment.Builder("ThreadQueryExpressionFlag", listOf("ThreadQueryExpressionFlag")).selections(onThreadQueryExpressionFlag).build()
  )
}
