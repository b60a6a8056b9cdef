package com.zalrelin.messenger.conversation.messages

import androidx.paging.ItemSnapshotList
import items.BoundaryItem

internal class EmptyStateFlowJob : suspend (Int, ItemSnapshotList<BoundaryItem>) -> Boolean {
    /**
     * Empty only when the count is zero and the snapshot has no items; either one alone is not
     * enough.
     */
    override suspend fun invoke(count: Int, snapshot: ItemSnapshotList<BoundaryItem>) = count == 0 && snapshot.isEmpty()
}
