/*
 * Draws the fax section heading as one lazy list item, and skips redrawing it when Compose reports
 * that nothing has changed.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.zalrelin.messenger.R

import kotlin.jvm.functions.Function3

internal class FaxLabelLambda : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // On the skip path the group ends at once, so the heading composed earlier stays on screen and
    // stringResource is not run again.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key matches the one faxLabelLambda passes to composableLambdaInstance. The start
         // call runs only while tracing is on, and the matching traceEventEnd below sits under the
         // same check so the two always pair.
         traceEventStart(1296134946, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-16.<anonymous> (ProviderPreferencesFragmentScreen.kt:314)")
      }

      sectionHeader(stringResource(R.string.fax, composer, 6), composer, 0)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: FaxLabelLambda = FaxLabelLambda()
  }
}
