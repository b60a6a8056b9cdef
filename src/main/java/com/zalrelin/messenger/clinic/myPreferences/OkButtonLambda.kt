/*
 * Fills a row with the localized "ok" text and skips redrawing that text when Compose reports that
 * nothing has changed.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.zalrelin.messenger.R

import kotlin.jvm.functions.Function3

internal class OkButtonLambda : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // Skipping ends the group early, so the Text from the previous pass stays and the string is
    // not looked up again.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key matches okButtonLambda's key in ProviderPreferencesScreenLambdas, so keep the
         // two in step when editing.
         traceEventStart(-1280806498, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-1.<anonymous> (ProviderPreferencesFragmentScreen.kt:84)")
      }

      // Only the text varies here. Every other Text parameter is passed as null, zero or false,
      // and the trailing mask argument goes with them.
      Text(stringResource(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: OkButtonLambda = OkButtonLambda()
  }
}
