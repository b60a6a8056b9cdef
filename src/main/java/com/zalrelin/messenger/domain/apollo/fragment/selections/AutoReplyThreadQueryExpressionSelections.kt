/*
 * Describes which fields are read from a thread query expression, chosen by its concrete type.
 * __root always selects __typename. Each inline fragment applies its fields only when that name
 * equals its single possible type. For example, an object named ThreadQueryExpressionTags yields
 * not and tags, while one named ThreadQueryExpressionFlag yields only __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object AutoReplyThreadQueryExpressionSelections {
  /**
   * Contact-tags variant: not is a required Boolean, and tags is a required list with no null
   * entries, though the list may still be empty.
   */
  private val __onThreadQueryExpressionContactTags: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
            name = "not",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build(),
      CompiledField.Builder(
            name = "tags",
            type =
              CompiledNotNullType(
                CompiledListType(CompiledNotNullType(GraphQLString.type))
              )
          ).build()
    )

  /**
   * Holds the same two fields as the contact-tags list but is a separate list, so an edit here
   * changes only the tags variant.
   */
  private val __onThreadQueryExpressionTags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "not",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build(),
      CompiledField.Builder(
            name = "tags",
            type =
              CompiledNotNullType(
                CompiledListType(CompiledNotNullType(GraphQLString.type))
              )
          ).build()
    )

  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
        CompiledFragment.Builder(
            typeCondition = "ThreadQueryExpressionContactTags",
            possibleTypes = listOf("ThreadQueryExpressionContactTags")
          ).selections(__onThreadQueryExpressionContactTags).build(),
        CompiledFragment.Builder(
            typeCondition = "ThreadQueryExpressionTags",
            possibleTypes = listOf("ThreadQueryExpressionTags")
          ).selections(__onThreadQueryExpressionTags).build()
      )
}
