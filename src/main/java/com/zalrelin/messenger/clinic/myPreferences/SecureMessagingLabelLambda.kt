/*
 * Draws the secure messaging section heading as one lazy list item, and skips redrawing it when
 * Compose reports that nothing has changed.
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

internal class SecureMessagingLabelLambda : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // Skipping closes the group at once, so the heading from the last pass stays and the string
    // lookup is not repeated.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
         // The key equals secureMessagingLabelLambda's key. Start and end trace calls share the
         // isTraceInProgress guard, so every started event is ended.
         traceEventStart(-1471628255, changed, -1, "com.zalrelin.messenger.clinic.myPreferences.ComposableSingletons\$ProviderPreferencesFragmentScreenKt.lambda-13.<anonymous> (ProviderPreferencesFragmentScreen.kt:261)")
      }

      sectionHeader(stringResource(R.string.secure_messaging, composer, 6), composer, 0)
      if (isTraceInProgress()) {
         traceEventEnd()
      }

    }
  }

  companion object {
    val INSTANCE: SecureMessagingLabelLambda = SecureMessagingLabelLambda()
  }
}
