/*
 * Places an empty gap 16 dp tall as one lazy list item, and skips it when Compose reports that
 * nothing has changed.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function3

internal class Spacer16Lambda2 : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // On the skip path the composer jumps to the group end, so the spacer composed earlier is
    // kept.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key matches spacer16Lambda2's key. Start and end trace calls both depend on
         // isTraceInProgress.
         traceEventStart(1953188697, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-14.<anonymous> (ProviderPreferencesFragmentScreen.kt:299)")
      }

      // The item scope goes unused here, so the height modifier alone sizes this spacer.
      Spacer(Modifier.height(16.dp), composer, 6)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: Spacer16Lambda2 = Spacer16Lambda2()
  }
}
