/*
 * Describes one page of a thread's items for the Apollo normalized cache, read forward from a
 * cursor. The items connection takes its after and first arguments from operation variables of the
 * same names. Each edge pairs a cursor with a thread item read through the shared ThreadItem
 * fragment, beside shared page info.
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

object threadAfterSelections {
  /**
   * Page info fields come entirely from PageInfoSelections.__root, applied when __typename is
   * PageInfo.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(PageInfoSelections.__root).build()
  )

  /**
   * A node's fields come only from ThreadItemSelections.__root, applied when __typename is
   * ThreadItem.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThreadItem",
      possibleTypes = listOf("ThreadItem")
    ).selections(ThreadItemSelections.__root).build()
  )

  /**
   * Each edge needs both a node and its cursor string, and both are non-null.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = ThreadItem.type.notNull()
    ).selections(__node).build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The connection holds page info and a non-null list of non-null edges; a page with no items
   * comes back as an empty list.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(__pageInfo).build(),
    CompiledField.Builder(
      name = "edges",
      type = ThreadItemEdge.type.notNull().list().notNull()
    ).selections(__edges).build()
  )

  /**
   * Because after and first are variables, the cache keys items by their values. A read with after
   * "c1" and first 20 and one with first 30 land in separate entries. The owning object's id and
   * __typename follow items.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = ThreadItemConnection.type.notNull()
    ).selections(__items).arguments(listOf(
        CompiledArgument.Builder(
          name = "after",
          value = CompiledVariable("after")
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = CompiledVariable("first")
        ).build()
      )).build(),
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
