/*
 * Returns an indexed lazy-list item that looks up the tag at index and marks it by whether the
 * screen's selected tags contain it. It renders the tag with the rule's schedule type and the
 * onTag toggle, then draws a divider below.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as FilterRuleViewModel

fun IndexedTagItemContent(
    list: List<String>,
    screenState: FilterRuleViewModel.ScreenState,
    onTag: (String, Boolean) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val str = list[index]
        val contains = screenState.selectedTags.contains(str)
        val type = screenState.filterRule?.type
        TagString(contains, str, scheduleType = type, toggleTag = onTag)
        Divider()
    }
