/*
 * Delegates entirely to statusIconKeys, passing no arguments and adding nothing.
 */
package com.zalrelin.messenger.status

import androidx.compose.runtime.Composable

@Composable
fun DefaultStatusPreview() {
  statusIconKeys()
}
