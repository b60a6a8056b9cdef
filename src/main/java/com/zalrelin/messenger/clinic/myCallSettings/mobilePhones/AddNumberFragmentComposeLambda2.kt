/*
 * Renders the title of the add number screen's top bar.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider

internal object AddNumberFragmentComposeLambda2 {
    @Composable
    operator fun invoke() {
      // The Column fills the available width, so the title takes the full width of the slot it is
      // placed in.
      Column(
        modifier = Modifier.fillMaxWidth(),
      ) {
        // Sets bold weight, a 20 sp size and the textPrimary color directly instead of copying a
        // theme text style, unlike the dialogue labels.
        Text(
          text = stringResource(id = R.string.mobile_phone_number),
          fontWeight = FontWeight.Bold,
          fontSize = 20.sp,
          color = SpruceColorProvider.colors.textPrimary,
        )
      }
    }
  }
