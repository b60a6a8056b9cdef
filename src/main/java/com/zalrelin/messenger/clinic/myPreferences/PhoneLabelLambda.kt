/*
 * Draws the phone section heading as one lazy list item, and skips redrawing it when Compose
 * reports that nothing has changed.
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

internal class PhoneLabelLambda : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // Skipping jumps to the end of the group, so the heading composed earlier stays and
    // stringResource is not called again.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key matches phoneLabelLambda's key. Trace start and end each run only under
         // isTraceInProgress, which keeps them paired.
         traceEventStart(55575840, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-10.<anonymous> (ProviderPreferencesFragmentScreen.kt:206)")
      }

      sectionHeader(stringResource(R.string.phone, composer, 6), composer, 0)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: PhoneLabelLambda = PhoneLabelLambda()
  }
}
