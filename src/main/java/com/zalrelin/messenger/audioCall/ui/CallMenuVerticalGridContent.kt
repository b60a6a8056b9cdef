package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Grid item content that renders the first of [items] with [content].
 */
private class CallMenuVerticalGridContent(
    private val content: @Composable (MenuItemData) -> Unit,
    private val items: List<MenuItemData>,
) : @Composable (LazyGridItemScope) -> Unit {
    /**
     * Ignores the grid scope and any index, so each cell built from this draws the same item.
     */
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Throws NoSuchElementException if items is empty.
        content(items.first())
    }
}
