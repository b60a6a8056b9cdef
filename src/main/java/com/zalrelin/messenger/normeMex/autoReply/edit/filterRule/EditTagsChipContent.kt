/*
 * Builds a lazy-list item that shows the current search query as a tag chip, with the query styled
 * and followed by builderState's text. The chip is flagged by whether the query is already among
 * the screen's new tags. Choosing it forwards the tag and flag to onTag, then clears the query.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.zalrelin.messenger.composeables.SearchFieldState
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as FilterRuleViewModel

internal fun EditTagsChipContent(
    searchState: SearchFieldState,
    screenState: FilterRuleViewModel.ScreenState,
    onTag: (String, Boolean) -> Unit,
    style: SpanStyle,
    builderState: MutableState<AnnotatedString>
): @Composable LazyItemScope.() -> Unit = {
        // Styled query followed by the shared suffix, rebuilt whenever the query changes
        val state = remember(searchState.query) {
            mutableStateOf(
                buildAnnotatedString {
                    val spanStyle = style
                    val pushStyle = pushStyle(spanStyle)
                    // try/finally keeps pushStyle and pop paired, so the text appended after the
                    // query never inherits its span style.
                    try {
                        append(searchState.query)
                    } finally {
                        pop(pushStyle)
                    }
                    // builderState is only read when the query key changes, so updating it alone
                    // leaves the chip text unchanged until the query changes.
                    append(builderState.value)
                }
            )
        }
        val contains = screenState.newTags.contains(searchState.query)
        val type = screenState.filterRule?.type
        val query = searchState.query
        val annotated = state.value
        val action = { tag: String, selected: Boolean ->
            onTag(tag, selected)
            searchState.updateQuery("")
        }
        TagAnnotated(contains, query, annotated, type, action)
    }
