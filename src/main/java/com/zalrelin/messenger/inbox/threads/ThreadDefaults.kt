/*
 * Holds shared empty values for thread lists and builds cache keys for edges.
 */
package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.fragment.PageInfo
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge

object ThreadDefaults {
    val emptyPageInfo = PageInfo(false, false)
    val emptyThreadEdgeList = ThreadEdgeList(emptyList())

    fun cacheKey(edge: ThreadEdge): String {
        // The same thread focused on another message gets a different key.
        return "${edge.node.id}-${edge.focusedMessageID}"
    }
}
