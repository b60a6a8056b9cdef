/*
 * Builds a lazy list item that wraps a section card, with its body from
 * ViewAutoReplyComposableSingletons.lazyItemCardContent, in a padded box.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.SectionCard

internal val LazyItemContentLambda: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The card's own 16dp horizontal padding adds to the box's 16dp, so the card sits 32dp in
        // from each side.
        SectionCard(
            Modifier.padding(horizontal = 16.dp),
            content = ViewAutoReplyComposableSingletons.lazyItemCardContent
        )
    }
}
