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

internal class Spacer16Lambda3 : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // Skipping closes the group early, so the spacer from the previous pass stays and no new
    // modifier is built.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key equals spacer16Lambda3's key. Both trace calls sit under the same guard, so
         // every start has an end.
         traceEventStart(425984602, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-17.<anonymous> (ProviderPreferencesFragmentScreen.kt:352)")
      }

      // The item scope is not used, so only the fixed 16 dp height sizes this spacer.
      Spacer(Modifier.height(16.dp), composer, 6)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: Spacer16Lambda3 = Spacer16Lambda3()
  }
}
