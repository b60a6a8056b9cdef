package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

/**
 * Renders one tag row per index; the row counts as selected when the tag is in the screen state's
 * selectedTags.
 */
class IndexedTagItemContent(
    private val list: List<String>,
    private val screenState: FilterRuleViewModel.ScreenState,
    private val onTag: (String, Boolean) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        val str = list[index]
        val contains = screenState.selectedTags.contains(str)
        // The type is null when no filter rule is loaded.
        val type = screenState.filterRule?.type
        TagString(contains, str, type = type, onTag = onTag)
        Divider()
    }
}
