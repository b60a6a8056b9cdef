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

internal class Spacer0Lambda1 : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // On the skip path the group ends at once, so the item drawn earlier stays unchanged.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key matches spacer0Lambda1's key. The start call and the traceEventEnd below use
         // the same guard, so they always pair.
         traceEventStart(1179735767, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-12.<anonymous> (ProviderPreferencesFragmentScreen.kt:253)")
      }

      listDivider(0.0f, composer, 0, 1)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: Spacer0Lambda1 = Spacer0Lambda1()
  }
}
