/*
 * Turns an optional menu item into a lazy-grid cell: a present item goes to the supplied content
 * composable, and an absent one renders a placeholder so the grid keeps its slot.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class InterimBottomMenuSlot3(
    private val menuItem: MenuItemData?,
    private val content: @Composable (MenuItemData) -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // Copying the property into a local lets the null check smart-cast it to MenuItemData for
        // the content call.
        val item = menuItem
        if (item == null) {
            // Empty slot: a 1dp spacer stands in for the missing menu item
            Spacer(Modifier.height(1.dp))
            return
        }
        content(item)
    }
}
