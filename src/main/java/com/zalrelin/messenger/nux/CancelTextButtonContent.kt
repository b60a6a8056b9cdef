/*
 * Supplies the cancel button's content as one localized Text; the invoke operator lets callers
 * write CancelTextButtonContent(scope) like a function call.
 */
package com.zalrelin.messenger.nux

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object CancelTextButtonContent {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(stringResource(R.string.cancel))
  }
}
