/*
 * Keeps the welcome cancel and paste-permission button slots as single shared lambdas that pass
 * their RowScope receiver on.
 */
package com.zalrelin.messenger.nux

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object WelcomeComposables {
  val cancelTextButtonLambda: @Composable RowScope.() -> Unit = { CancelTextButtonContent(this) }

  val allowPasteButtonLambda: @Composable RowScope.() -> Unit = { AllowPasteButtonContent(this) }
}
