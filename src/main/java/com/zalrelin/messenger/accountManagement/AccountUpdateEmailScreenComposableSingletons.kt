/*
 * Holds composable lambdas that render the localized labels for editing an email address; as
 * object properties they are created once and reused across recompositions.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator

internal object AccountUpdateEmailScreenComposableSingletons {

  private val lambda1: @Composable () -> Unit = {
    AccountUpdateEmailMain(
      composeNavigator = DefaultComposeNavigator(),
      screenState = AccountUpdateViewModel.ScreenState(loading = true),
      onNewEmailChanged = { /* no-op */ },
    )
  }

  /**
   * The string is resolved at composition time, so the text follows the current locale and
   * configuration.
   */
  val lambda2: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.edit_email_address)
    )
  }

  val lambda3: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.new_email_address)
    )
  }
}
