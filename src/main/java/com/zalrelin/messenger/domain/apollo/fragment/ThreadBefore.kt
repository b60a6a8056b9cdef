/*
 * Holds a thread's page of items: edges pairing a cursor with a node whose thread item comes from
 * a separate fragment, plus a wrapper around the shared PageInfo fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ThreadBefore(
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
