package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.type.ThreadAction

/**
 * requestedAt defaults to -1 when no request time has been set; forceChange lets equal content
 * still count as a change; searchMode marks the items of a search rather than of a list.
 */
data class ThreadItems(
    val loading: Boolean,
    val savedThreadQueryId: String? = null,
    val swipeActions: List<ThreadAction>? = null,
    val threadEdgeList: ThreadEdgeList = ThreadDefaults.emptyThreadEdgeList,
    val forceChange: Boolean = false,
    val requestedAt: Long = -1L,
    val searchMode: Boolean = false,
)
