/*
 * Holds one page of thread results: titled edge groups, display texts, the empty-state kind and
 * paging data. The defaults give an empty list that cannot request more.
 */
package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.fragment.PageInfo
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType

data class ThreadEdgeList(
    val threadEdges: List<ThreadEdges>,
    val totalText: String = "",
    val endOfResultsText: String = "",
    val emptyState: ThreadConnectionEmptyStateType = ThreadConnectionEmptyStateType.GENERIC,
    val pageInfo: PageInfo = ThreadDefaults.emptyPageInfo,
    val canRequestMore: Boolean = false
)
