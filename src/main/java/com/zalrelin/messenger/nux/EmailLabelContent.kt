/*
 * Renders the localized email-address text; EnterEmailComposables.emailLabelLambda calls it.
 */
package com.zalrelin.messenger.nux

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object EmailLabelContent {
  @Composable
  operator fun invoke() {
    Text(stringResource(R.string.email_address))
  }
}
