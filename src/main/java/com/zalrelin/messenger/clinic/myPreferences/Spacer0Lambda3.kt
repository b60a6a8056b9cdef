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

internal class Spacer0Lambda3 : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // On the skip path the group closes early, so the item composed earlier stays as it is.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key matches spacer0Lambda3's key. The same isTraceInProgress guard wraps both the
         // start and the end of the event.
         traceEventStart(-1568325669, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-18.<anonymous> (ProviderPreferencesFragmentScreen.kt:358)")
      }

      listDivider(0.0f, composer, 0, 1)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: Spacer0Lambda3 = Spacer0Lambda3()
  }
}
