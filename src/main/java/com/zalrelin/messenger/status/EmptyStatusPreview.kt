/*
 * Same body as DefaultStatusPreview: a bare call to statusIconKeys.
 */
package com.zalrelin.messenger.status

import androidx.compose.runtime.Composable

@Composable
fun EmptyStatusPreview() {
  statusIconKeys()
}
