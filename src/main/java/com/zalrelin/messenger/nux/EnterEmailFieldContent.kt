/*
 * Renders EnterEmailContent with fixed arguments and empty callbacks, so input here triggers
 * nothing.
 */
package com.zalrelin.messenger.nux

import androidx.compose.runtime.Composable

internal object EnterEmailFieldContent {
  @Composable
  operator fun invoke() {
    EnterEmailContent(
      null,
      true,
      { },
      { },
      { },
    )
  }
}
