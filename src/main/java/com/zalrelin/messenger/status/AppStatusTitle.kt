/*
 * Shows the app status string as a bold 20 sp heading in the theme's onPrimary colour, centred
 * across the full available width.
 */
package com.zalrelin.messenger.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider

@Composable
fun AppStatusTitle() {
  // Filling the width is what lets CenterHorizontally centre the text; without it the column would
  // only be as wide as the text.
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(id = R.string.app_status),
      color = SpruceColorProvider.colors.onPrimary,
      fontSize = 20.sp,
      fontWeight = FontWeight.Bold,
    )
  }
}
