/*
 * Supplies the top bar's back navigation icon by drawing NavBackIcon.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object AddNumberFragmentComposeLambda3 {
    @Composable
    operator fun invoke() {
      NavBackIcon()
    }
  }
