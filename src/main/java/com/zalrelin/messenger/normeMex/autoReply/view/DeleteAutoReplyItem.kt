/*
 * Builds a lazy list entry showing the delete auto-reply text across the full width, in the
 * theme's large label style coloured with its error colour, and calls onDelete when tapped.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Returns the content lambda instead of drawing it, so the caller can pass it straight to a lazy
 * list item. Because clickable comes before padding, a tap anywhere in the padded area triggers
 * onDelete.
 */
internal fun DeleteAutoReplyItem(onDelete: () -> Unit): @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.delete_auto_reply),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onDelete() }
                    .padding(horizontal = 16.dp, vertical = 16.dp),
            style =
                SpruceTextStyleProvider.textStyle.labelLarge.copy(
                    color = SpruceColorProvider.colors.error,
                ),
        )
    }
