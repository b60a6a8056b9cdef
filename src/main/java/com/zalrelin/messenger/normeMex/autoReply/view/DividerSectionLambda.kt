/*
 * Builds a lazy list item that draws a divider and then a section card whose body comes from
 * ViewAutoReplyComposableSingletons.dividerSectionCardContent.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.SectionCard

internal val DividerSectionLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The divider spans the column's inset width, so it lines up 16dp in from the item's
        // edges.
        Divider()
        // The card's modifier requests another 16dp on each side, on top of the column's 16dp,
        // which puts the card 32dp in.
        SectionCard(
            Modifier.padding(horizontal = 16.dp),
            content = ViewAutoReplyComposableSingletons.dividerSectionCardContent
        )
    }
}
