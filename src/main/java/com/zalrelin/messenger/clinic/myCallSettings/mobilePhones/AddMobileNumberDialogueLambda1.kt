/*
 * Renders the confirm button label of the add mobile number dialogue as themed text.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal object AddMobileNumberDialogueLambda1 {
    @Composable
    operator fun invoke(
      textButton: RowScope,
    ) {
      // The label is read from string resources on composition, and copying labelLarge keeps the
      // theme's size and weight while replacing only the color with onPrimary.
      Text(
        text = stringResource(id = R.string.add_number_and_use_cellular),
        style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
          color = SpruceColorProvider.colors.onPrimary,
        ),
      )
    }
  }
