/*
 * Button content lambda for a Row scope that shows only the localized add-teammates string as
 * plain text.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal val AddTeammatesButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.add_teammates))
}
