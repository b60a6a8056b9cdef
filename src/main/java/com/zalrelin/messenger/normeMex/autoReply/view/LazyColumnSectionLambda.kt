/*
 * Builds a lazy list item that holds a content card whose body comes from
 * ViewAutoReplyComposableSingletons.columnSectionCardContent.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.ContentCard

/**
 * The column fills the item's width and insets its content by 16dp horizontally.
 */
internal val LazyColumnSectionLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // This modifier asks for 16dp on every side, stacked on the column's horizontal 16dp.
        ContentCard(
            Modifier.padding(16.dp),
            content = ViewAutoReplyComposableSingletons.columnSectionCardContent
        )
    }
}
