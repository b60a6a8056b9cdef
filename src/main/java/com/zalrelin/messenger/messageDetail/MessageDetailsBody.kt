/*
 * Renders a thread item's detail as a padded lazy column of sections. An instance is itself a
 * composable taking PaddingValues, so it can be passed directly as padded content. invoke applies
 * the padding and hands the list scope to buildSections. That adds one lazy item per section,
 * holding an optional header, then entity and text rows with dividers, then a divider before the
 * next section.
 */
package com.zalrelin.messenger.messageDetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

import app.theme.LazyColumnWithInsets

import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery

import kotlin.collections.lastIndex

internal class MessageDetailsBody(
    private val detail: ThreadItemDetailQuery.ThreadItemDetail?
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(it: PaddingValues) {
        Box(Modifier.padding(it)) {
            LazyColumnWithInsets {
                buildSections(detail, this)
            }
        }
    }

    companion object {

        private fun buildSections(
            detail: ThreadItemDetailQuery.ThreadItemDetail?,
            scope: LazyListScope
        ) {
            // A null detail adds no items, so the column stays empty.
            detail?.let {
                val sections: List<ThreadItemDetailQuery.Section> = it.sections
                val lastIndex = sections.lastIndex
                // One lazy item per section; the null key leaves items keyed by their position.
                scope.items(
                    sections.size,
                    null,
                    ListItemAccessor(sections)
                ) { index ->
                    val section = sections[index]
                    // Re-created whenever the section's item count changes
                    val sectionCount by rememberSaveable(
                        *listOf(section.items.size).toTypedArray(),
                        init = SectionItemCountProvider(section)
                    )
                    val title = section.title
                    if (title != null) {
                        SectionHeader(title)
                    }
                    // The entity and text fragments are checked separately, so an item with
                    // neither draws nothing and one with both draws both rows.
                    section.items.forEachIndexed { itemIndex, item ->
                        val detailItem = item.onEntityDetailItem
                        detailItem?.let {
                            EntityItem(it)
                            // A divider follows only rows whose index is below sectionCount; if
                            // sectionCount is 2, rows 0 and 1 get one and row 2 does not.
                            if (itemIndex < sectionCount) {
                                ItemDivider()
                            }
                        }

                        val detailItemText = item.onTextDetailItem
                        detailItemText?.let {
                            TextItem(it)
                            if (itemIndex < sectionCount) {
                                ItemDivider()
                            }
                        }
                    }
                    // With three sections lastIndex is 2, so dividers follow sections 0 and 1 but
                    // not the last.
                    if (index < lastIndex) {
                        SectionDivider()
                    }
                }
            }
        }
    }
}
