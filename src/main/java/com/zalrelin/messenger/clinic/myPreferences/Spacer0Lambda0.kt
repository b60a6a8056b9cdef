/*
 * Emits one lazy list item by calling listDivider with 0.0f, and skips that call when Compose
 * reports that nothing has changed.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function3

internal class Spacer0Lambda0 : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // Skipping jumps to the group end, so the listDivider output from the previous pass is kept as
    // it is.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key matches spacer0Lambda0's key in ProviderPreferencesScreenLambdas. Trace start
         // and end are both guarded by isTraceInProgress.
         traceEventStart(-542119262, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-9.<anonymous> (ProviderPreferencesFragmentScreen.kt:195)")
      }

      listDivider(0.0f, composer, 0, 1)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: Spacer0Lambda0 = Spacer0Lambda0()
  }
}
