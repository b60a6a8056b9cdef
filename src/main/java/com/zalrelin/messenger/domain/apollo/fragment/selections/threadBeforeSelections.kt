/*
 * Describes the shape of a thread's paged "items" connection, fetched backwards through the
 * "before" and "last" variables, as nested Apollo selection lists. The lists are built bottom-up.
 * __node and __pageInfo feed __edges and __items, and __root hangs __items under the "items" field
 * next to the thread's id and __typename. Object properties are initialized top to bottom, so each
 * list is declared after the lists it references. Node and page-info details come from
 * ThreadItemSelections and PageInfoSelections rather than being repeated here.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PageInfo
import com.zalrelin.messenger.domain.apollo.type.ThreadItem
import com.zalrelin.messenger.domain.apollo.type.ThreadItemConnection
import com.zalrelin.messenger.domain.apollo.type.ThreadItemEdge

object threadBeforeSelections {
  /**
   * __typename is selected beside the PageInfo fragment so the runtime can check the object's
   * actual type against the fragment's type condition before applying PageInfoSelections.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PageInfo",
          possibleTypes = listOf(
              "PageInfo"
          )
      ).selections(
          selections = PageInfoSelections.__root
      ).build()
  )

  /**
   * This list works the same way as __pageInfo. The ThreadItem fragment applies only when the
   * node's __typename is "ThreadItem", which is the only entry in possibleTypes.
   */
  private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ThreadItem",
          possibleTypes = listOf(
              "ThreadItem"
          )
      ).selections(
          selections = ThreadItemSelections.__root
      ).build()
  )

  /**
   * Both fields are non-null, so every edge carries a node and a cursor string. A missing value
   * for either would fail parsing of that edge.
   */
  private val __edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = ThreadItem.type.notNull()
      ).selections(
          selections = __node
      ).build(),
      CompiledField.Builder(
          name = "cursor",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The type notNull().list().notNull() on "edges" makes it a non-null list of non-null edges. A
   * page with no items comes back as an empty list, never as null.
   */
  private val __items: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "pageInfo",
          type = PageInfo.type.notNull()
      ).selections(
          selections = __pageInfo
      ).build(),
      CompiledField.Builder(
          name = "edges",
          type = ThreadItemEdge.type.notNull().list().notNull()
      ).selections(
          selections = __edges
      ).build()
  )

  /**
   * Apollo's normalized cache keys this field by its argument values. Fetches with different
   * "before" or "last" values are therefore stored as separate entries.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = ThreadItemConnection.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder("before", CompiledVariable("before")).build(),
        CompiledArgument.Builder("last", CompiledVariable("last")).build())
      ).selections(
          selections = __items
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build()
  )
}
