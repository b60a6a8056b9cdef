/*
 * Renders the add mobile number dialogue title from a string resource in themed text.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal object AddMobileNumberDialogueLambda3 {
    @Composable
    operator fun invoke() {
      // Unlike the two button labels, uses titleLarge and the textPrimary color instead of
      // labelLarge and onPrimary.
      Text(
        text = stringResource(id = R.string.add_a_mobile_phone_number),
        style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
          color = SpruceColorProvider.colors.textPrimary,
        ),
      )
    }
  }
