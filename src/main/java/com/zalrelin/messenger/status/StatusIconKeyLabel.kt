/*
 * Shows the status icon key string in the theme's labelMedium style; with no RowScope receiver,
 * any layout can host it.
 */
package com.zalrelin.messenger.status

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceTextStyleProvider

@Composable
fun StatusIconKeyLabel() {
  Text(
    text = stringResource(R.string.status_icon_key),
    style = SpruceTextStyleProvider.textStyle.labelMedium,
  )
}
