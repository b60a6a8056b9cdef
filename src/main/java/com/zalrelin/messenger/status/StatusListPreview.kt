/*
 * Renders only NavBackIcon, passing no arguments or modifier.
 */
package com.zalrelin.messenger.status

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

@Composable
fun StatusListPreview() {
  NavBackIcon()
}
