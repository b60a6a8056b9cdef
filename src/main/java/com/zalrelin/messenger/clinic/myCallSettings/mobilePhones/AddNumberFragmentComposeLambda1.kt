/*
 * Renders the OK button label of the add number screen as text.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object AddNumberFragmentComposeLambda1 {
    @Composable
    operator fun invoke(
      textButton: RowScope,
    ) {
      // No style or color is passed, so Material Text falls back to LocalTextStyle and
      // LocalContentColor from the surrounding composition.
      Text(
        text = stringResource(id = R.string.ok),
      )
    }
  }
