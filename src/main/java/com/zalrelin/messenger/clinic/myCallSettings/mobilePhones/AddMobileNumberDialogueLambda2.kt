/*
 * Renders the cancel button label of the add mobile number dialogue, styled the same way as the
 * confirm label.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal object AddMobileNumberDialogueLambda2 {
    @Composable
    operator fun invoke(
      textButton: RowScope,
    ) {
      // Copying labelLarge and setting onPrimary keeps this label identical in style to the
      // confirm label, so changing one style without the other makes the buttons differ.
      Text(
        text = stringResource(id = R.string.cancel),
        style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
          color = SpruceColorProvider.colors.onPrimary,
        ),
      )
    }
  }
