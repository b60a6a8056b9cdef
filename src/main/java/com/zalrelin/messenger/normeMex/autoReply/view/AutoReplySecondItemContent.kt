/*
 * Lazy-list item for the second auto-reply card: a full-width column with 16dp horizontal padding
 * holds a Card that draws content from ViewAutoReplyComposableSingletons. It has the same layout
 * as AutoReplyItemContent and differs only in the card content it passes.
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
 * List item that shows the second auto-reply card inside a full-width column.
 */
internal val AutoReplySecondItemContent: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The body comes from autoReplySecondCardContent rather than autoReplyFirstCardContent,
        // and the card's own 16dp padding adds to the column's 16dp horizontal padding.
        Card(
            Modifier.padding(16.dp),
            content = ViewAutoReplyComposableSingletons.autoReplySecondCardContent
        )
    }
}
