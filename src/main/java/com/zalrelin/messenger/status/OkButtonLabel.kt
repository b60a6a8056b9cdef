/*
 * Shows the ok string as unstyled Text, so it takes whatever text style the enclosing Row-scoped
 * content provides.
 */
package com.zalrelin.messenger.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

@Composable
fun RowScope.OkButtonLabel() {
  Text(text = stringResource(id = R.string.ok))
}
