/*
 * Shows the fix string as plain Text; the RowScope receiver limits calls to Row-scoped content,
 * such as a button body.
 */
package com.zalrelin.messenger.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

@Composable
fun RowScope.FixButtonLabel() {
  Text(text = stringResource(id = R.string.fix))
}
