/*
 * Reports the empty state: true only when the count is zero and the paged snapshot holds no items.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.paging.PagedList
import controlleritems.BoundaryItem

internal class EmptyStateFlowJob : suspend (Int, PagedList<BoundaryItem>) -> Boolean {
    override suspend fun invoke(count: Int, snapshot: PagedList<BoundaryItem>) = count == 0 && snapshot.isEmpty()
}
