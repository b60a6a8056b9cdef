/*
 * Holds one page of threads as read from a GraphQL response: counts and texts, the empty-state
 * kind, paging data and edges, with each nested fragment kept beside its __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType

data class ThreadConnection(
  val total: Int?,
  val totalText: String,
  val endOfResultsText: String,
  val emptyState: ThreadConnectionEmptyStateType,
  val pageInfo: PageInfo,
  val edges: List<Edge>,
) : Fragment.Data {
  data class PageInfo(
    val __typename: String,
    val pageInfo: com.zalrelin.messenger.domain.apollo.fragment.PageInfo,
  )

  data class Edge(
    val __typename: String,
    val threadEdge: ThreadEdge,
  )
}
