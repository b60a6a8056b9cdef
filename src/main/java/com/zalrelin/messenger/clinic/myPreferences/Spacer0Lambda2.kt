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

internal class Spacer0Lambda2 : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // Skipping jumps to the group end, so the listDivider output from the last pass is kept.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key equals spacer0Lambda2's key. Trace start and end both run only under
         // isTraceInProgress.
         traceEventStart(-41121574, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-15.<anonymous> (ProviderPreferencesFragmentScreen.kt:305)")
      }

      listDivider(0.0f, composer, 0, 1)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: Spacer0Lambda2 = Spacer0Lambda2()
  }
}
