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

internal class Spacer16Lambda1 : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // Skipping ends the group at once, so the spacer from the last pass stays and no new modifier
    // is built.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key equals spacer16Lambda1's key. Trace start and end share the isTraceInProgress
         // guard, so they always pair.
         traceEventStart(362414066, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-11.<anonymous> (ProviderPreferencesFragmentScreen.kt:245)")
      }

      // The item scope goes unused here, so the spacer takes only its fixed height and no width of
      // its own.
      Spacer(Modifier.height(16.dp), composer, 6)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: Spacer16Lambda1 = Spacer16Lambda1()
  }
}
