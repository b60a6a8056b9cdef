/*
 * Holds the email-entry slot lambdas as properties of an object, so each lambda is created once
 * and shared; the RowScope ones pass their receiver on as the scope argument.
 */
package com.zalrelin.messenger.nux

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object EnterEmailComposables {
  val emailLabelLambda: @Composable () -> Unit = { EmailLabelContent() }

  private val emailFieldLambda: @Composable () -> Unit = { EnterEmailFieldContent() }

  val secureTextButtonLambda: @Composable RowScope.() -> Unit = { SecureTextButtonContent(this) }

  val nextButtonLambda: @Composable RowScope.() -> Unit = { NextButtonContent(this) }
}
