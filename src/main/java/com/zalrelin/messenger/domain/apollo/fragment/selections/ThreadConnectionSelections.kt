/*
 * Describes a paged thread-list fragment as Apollo compiled selections: summary text, an
 * empty-state value, page info and edges. pageInfo and edges each request __typename and spread
 * the __root lists of PageInfoSelections and ThreadEdgeSelections, so their fields are defined in
 * those objects. These private wrappers come before __root because object properties initialize in
 * declaration order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PageInfo
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType
import com.zalrelin.messenger.domain.apollo.type.ThreadEdge

object ThreadConnectionSelections {
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(PageInfoSelections.__root).build()
    )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ThreadEdge", listOf("ThreadEdge")).selections(ThreadEdgeSelections.__root).build()
    )

  /**
   * total is nullable while totalText is not, so a count may be absent while its display text is
   * still present. edges is a non-null list of non-null ThreadEdge entries, so no results arrive
   * as an empty list rather than null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("total", GraphQLInt.type).build(),
    CompiledField.Builder("totalText", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("endOfResultsText", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("emptyState", ThreadConnectionEmptyStateType.type.notNull()).build(),
    CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(__pageInfo).build(),
    CompiledField.Builder("edges", ThreadEdge.type.notNull().list().notNull()).selections(__edges).build()
    )
}
