/*
 * Models one page of thread items as a GraphQL fragment: a connection of edges, each pairing a
 * cursor with a node that wraps a thread item, plus paging details.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ThreadAfter(
    val items: Items,
    val id: String,
    val __typename: String,
) : Fragment.Data {
    data class Items(
        val pageInfo: PageInfo,
        val edges: List<Edge>,
    )

    data class Edge(
        val node: Node,
        val cursor: String,
    )

    data class Node(
        val __typename: String,
        val threadItem: ThreadItem,
    )

    data class PageInfo(
        val __typename: String,
        val pageInfo: com.zalrelin.messenger.domain.apollo.fragment.PageInfo,
    )

}
