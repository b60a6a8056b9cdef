/*
 * Supplies the top-bar row content: an IconButton using AutoReplySingletons' shared icon content,
 * which calls onBack when tapped.
 */
package com.zalrelin.messenger.normeMex.autoReply

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class AutoRepliesTopBarContent(private val onBack: () -> Unit) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Keyed on onBack, so a new click lambda is built only when a different callback is passed
        // in.
        val rememberedValue = remember(onBack) {
            { onBack() }
        }
        IconButton(
            onClick = rememberedValue,
            content = AutoReplySingletons.topBarIconContent,
        )
    }
}
