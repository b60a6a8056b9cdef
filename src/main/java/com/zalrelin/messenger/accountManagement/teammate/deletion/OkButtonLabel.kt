/*
 * Shows the ok string in upper case inside a row.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import java.util.Locale

@Composable
internal fun RowScope.OkButtonLabel() {
  // Locale.ROOT makes the upper-casing ignore the device locale.
  Text(stringResource(R.string.ok).uppercase(Locale.ROOT))
}
