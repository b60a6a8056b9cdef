package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * Top-bar slot content: a single icon button whose click runs the supplied action and whose
 * content is the shared save label.
 */
internal class EditTagsTopBarContent(private val action: () -> Unit) :
    @Composable
    RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        IconButton(
            onClick = { action() },
            content = EditTagsComposables.getSaveLabelLambda()
        )
    }
}
