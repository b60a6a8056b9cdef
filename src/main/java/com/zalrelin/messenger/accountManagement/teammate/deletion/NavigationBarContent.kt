/*
 * Builds slot content that draws a back icon bound to the given navigator, inside Compose's trace
 * markers, and skips composing when the flags show nothing changed.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIconWithNavigator
import kotlin.jvm.functions.Function2

internal class NavigationBarContent(private val navigator: ComposeNavigator) : Function2<Composer, Int, Unit> {
   override fun invoke(composer: Composer, int: Int) {
      if (!(int and 11 == 2) || !composer.skipping) {
         if (isTraceInProgress()) {
            traceEventStart(778383657, int, -1, "com.zalrelin.messenger.accountManagement.teammate.deletion.DeactivateTeammateScreen2Main.<anonymous>.<anonymous> (DeactivateTeammateScreen2.kt:184)")
         }

         // The default mask 2 sets the bit for the second parameter, so that argument takes its
         // default in place of the null passed here, and the changed flags of 0 report no known
         // argument state.
         NavBackIconWithNavigator(this.navigator, null, composer, 0, 2);
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         composer.skipToGroupEnd()
      }
   }
}
