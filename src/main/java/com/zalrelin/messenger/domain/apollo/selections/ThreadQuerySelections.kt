/*
 * Builds the response shape of a query that fetches the same thread twice, under the aliases
 * thread and items, both keyed by the id variable. The first branch reads the thread through the
 * Thread fragment's selections. The second pages through the thread's items connection: pageInfo
 * comes through the PageInfo fragment, and each edge gives a cursor and a node read through the
 * ThreadItem fragment. Each list embeds lists declared above it, so this innermost-first order has
 * to be kept.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PageInfoSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.QueryThreadSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadItemSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PageInfo
import com.zalrelin.messenger.domain.apollo.type.Thread
import com.zalrelin.messenger.domain.apollo.type.ThreadItem
import com.zalrelin.messenger.domain.apollo.type.ThreadItemConnection
import com.zalrelin.messenger.domain.apollo.type.ThreadItemEdge

/**
 *
 * This is a generated file: do not modify directly.
 */
public object ThreadQuerySelections {
  /**
   * The fragment's selections apply only when the returned __typename is Thread, which is why the
   * typename is selected beside it; id is also selected directly.
   */
  private val __thread: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledFragment.Builder(
          "Thread",
          listOf("Thread")
      ).selections(QueryThreadSelections.__root).build(), 
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledFragment.Builder(
          "PageInfo",
          listOf("PageInfo")
      ).selections(PageInfoSelections.__root).build()
  )

  private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledFragment.Builder(
          "ThreadItem",
          listOf("ThreadItem")
      ).selections(ThreadItemSelections.__root).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
      CompiledField.Builder("node", ThreadItem.type.notNull()).selections(__node).build(), 
      CompiledField.Builder("cursor", GraphQLString.type.notNull()).build()
  )

  /**
   * edges is a non-null list of non-null edges, so a page with no items arrives as an empty list,
   * not null.
   */
  private val __items: List<CompiledSelection> = listOf(
      CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(__pageInfo).build(), 
      CompiledField.Builder("edges", ThreadItemEdge.type.notNull().list().notNull()).selections(__edges).build()
  )

  /**
   * The items connection takes after, before, first and last from same-named variables, and this
   * branch selects id and __typename at the thread level as well.
   */
  private val __thread1: List<CompiledSelection> = listOf(
      CompiledField.Builder("items", ThreadItemConnection.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder("after",
            CompiledVariable("after")).build(),
        CompiledArgument.Builder("before",
            CompiledVariable("before")).build(),
        CompiledArgument.Builder("first",
            CompiledVariable("first")).build(),
        CompiledArgument.Builder("last",
            CompiledVariable("last")).build()
      ))
      .selections(__items).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * Both root fields resolve the same thread with the same id variable; because the aliases give
   * them different response keys, the two selection sets come back as two separate objects instead
   * of being merged.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("thread", Thread.type.notNull()).alias("thread").arguments(listOf(
        CompiledArgument.Builder("id",
            CompiledVariable("id")).build()
      )).selections(__thread).build(), 
      CompiledField.Builder("thread", Thread.type.notNull()).alias("items").arguments(listOf(
        CompiledArgument.Builder("id",
            CompiledVariable("id")).build()
      )).selections(__thread1).build()
  )
}
