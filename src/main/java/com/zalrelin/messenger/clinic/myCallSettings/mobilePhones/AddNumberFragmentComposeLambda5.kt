/*
 * Renders the update number button label as text.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object AddNumberFragmentComposeLambda5 {
    @Composable
    operator fun invoke(
      spruceButton: RowScope,
    ) {
      // With no style passed, the text takes its color and style from the composition locals in
      // scope, as the OK label does.
      Text(
        text = stringResource(id = R.string.update_number),
      )
    }
  }
