/*
 * Builds a Spruce top app bar with AppStatusTitle as its title and StatusListPreview, which draws
 * NavBackIcon, as its navigation icon.
 */
package com.zalrelin.messenger.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceTopAppBar as spruceTopAppBar

@Composable
fun StatusTextFieldPreview() {
  spruceTopAppBar(
    title = { AppStatusTitle() },
    modifier = Modifier,
    navigationIcon = { StatusListPreview() },
  )
}
