/*
 * Shows the okay string in a Row-scoped slot, styled explicitly with the theme's labelLarge style.
 */
package com.zalrelin.messenger.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceTextStyleProvider

@Composable
fun RowScope.OkayButtonLabel() {
  // An explicit style overrides any text style the enclosing button provides.
  Text(
    text = stringResource(id = R.string.okay),
    style = SpruceTextStyleProvider.textStyle.labelLarge,
  )
}
