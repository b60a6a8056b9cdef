/*
 * Returns a top-bar actions slot with a single Save button in bold, primary-coloured 16sp text.
 * Tapping it calls action directly, without the selected-tag check that SaveActionTopBarContent
 * performs.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.R

internal fun EditTagsTopBarContent(action: () -> Unit): @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = { action() },
            content = { Text(stringResource(R.string.save), color = SpruceColorProvider.colors.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold) }
        )
    }
