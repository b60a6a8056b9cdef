/*
 * Holds composable lambdas built once as object properties, so every caller reuses the same
 * instances. Two are public text slots and one is private.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason

// Composable content shared by the password-for-account-update screen.
object PasswordForAccountUpdateComposables {
  /**
   * Builds the main password screen in its loading state, with a new DefaultComposeNavigator, a
   * false flag and two empty callbacks.
   */
  private val passwordTitleLambda: @Composable () -> Unit = {
    AccountUpdatePasswordMain(
        DefaultComposeNavigator(),
        AccountUpdateViewModel.ScreenState(loading = true),
        false,
        VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE,
        { },
        { })
  }

  val enterPasswordLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.enter_your_password))
  }

  /**
   * The RowScope receiver lets this lambda sit inside a Row slot.
   */
  val forgotPasswordLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.forgot_password))
  }
}
