/*
 * Renders one row of an indexed lazy list of saved ring lists, looking up the entry by index and
 * reporting its id when tapped. An instance is built with the list and an open callback, then
 * passed as the item content function. It draws a full-width row with at least 46 dp of height,
 * with the name left-aligned, followed by a divider.
 */
package com.zalrelin.messenger.savedRingLists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

class TorveToItem(
    private val items: List<SavedRingListsViewModel.SimpleTorveTo>,
    private val onOpen: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemsIndexed: LazyItemScope,
        i: Int,
    ) {
        // The index must fall within items, so the lazy list's count has to come from this same
        // list.
        val ringList = items[i]

        Box(
            modifier =
                Modifier
                    .clickable(
                        onClick = { onOpen(ringList.id) },
                    )
                    .heightIn(min = 46.dp)
                    .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = ringList.name,
                modifier = Modifier.padding(16.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
            )
        }

        // The divider follows every row, the last one included.
        Divider()
    }
}
