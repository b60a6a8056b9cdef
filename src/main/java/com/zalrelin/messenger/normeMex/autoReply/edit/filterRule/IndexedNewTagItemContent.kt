package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as FilterRuleViewModel

/**
 * Renders one row per tag added in this session: the styled tag followed by the "will be created"
 * suffix; the row counts as selected while the tag is in the screen state's newTags.
 */
fun IndexedNewTagItemContent(
    list: List<String>,
    screenState: FilterRuleViewModel.ScreenState,
    onTag: (String, Boolean) -> Unit,
    style: SpanStyle,
    builderState: MutableState<AnnotatedString>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val tag = list[index]
    val text = remember(tag, builderState.value) {
        buildAnnotatedString {
            withStyle(style) { append(tag) }
            append(builderState.value)
        }
    }
    TagAnnotated(screenState.newTags.contains(tag), tag, text, screenState.filterRule?.type, onTag)
    Divider()
}
