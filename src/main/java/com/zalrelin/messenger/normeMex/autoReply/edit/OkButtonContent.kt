package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

/**
 * Text button body of the edit auto reply screen showing the OK label.
 */
internal val OkButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok))
}
