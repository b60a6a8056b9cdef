package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Grid item content that renders the item at the given index with [content].
 */
class GridItemContent(
    private val items: List<MenuItemData>,
    private val content: @Composable (MenuItemData) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    /**
     * The scope is unused; index must be within items or the lookup throws.
     */
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        content(items[index])
    }
}
