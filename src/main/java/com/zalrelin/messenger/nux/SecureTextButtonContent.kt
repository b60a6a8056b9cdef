/*
 * Renders the localized mobile-number prompt as button content in the theme's bodyLarge style;
 * copy swaps only the color for the theme's tertiary text color and keeps every other style
 * attribute.
 */
package com.zalrelin.messenger.nux

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal object SecureTextButtonContent {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(
      stringResource(R.string.secure_account_with_mobile_number_instead),
      style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textTertiary),
    )
  }
}
