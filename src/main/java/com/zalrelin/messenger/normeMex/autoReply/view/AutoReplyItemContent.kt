/*
 * Lazy-list item that lays out one auto-reply card: a full-width column with 16dp horizontal
 * padding wraps a Card whose body comes from ViewAutoReplyComposableSingletons. Its LazyItemScope
 * receiver means it must run inside a lazy list's item block.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrelin.messenger.composeables.Card

/**
 * List item that shows the first auto-reply card inside a full-width column.
 */
internal val AutoReplyItemContent: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The card gets 16dp of padding of its own on top of the column's 16dp horizontal padding,
        // and its body is the shared autoReplyFirstCardContent lambda.
        Card(
            Modifier.padding(16.dp),
            content = ViewAutoReplyComposableSingletons.autoReplyFirstCardContent
        )
    }
}
