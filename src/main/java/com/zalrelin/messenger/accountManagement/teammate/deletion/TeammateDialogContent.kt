/*
 * Builds dialog button content: a themed text button that runs the given click callback and shows
 * the shared lambda1 as its content.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import theme.spruceTextButton
import kotlin.jvm.functions.Function2

internal class TeammateDialogContent(private val onClick: () -> Unit) : Function2<Composer, Int, Unit> {
   override fun invoke(composer: Composer, int: Int) {
      if (!(int and 11 == 2) || !composer.skipping) {
         if (isTraceInProgress()) {
            traceEventStart(-1304629153, int, -1, "com.zalrelin.messenger.accountManagement.teammate.deletion.DeactivateTeammateScreen2.<anonymous>.<anonymous> (DeactivateTeammateScreen2.kt:111)")
         }

         // The default mask 510 sets bits one to eight, so the eight arguments between onClick and
         // lambda1 take their defaults, and only the callback and the content are supplied
         // explicitly.
         spruceTextButton(this.onClick, null, false, null, null, null, null, null, null, DeactivateTeammateScreen2Lambdas.lambda1, composer, 805306368, 510);
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         composer.skipToGroupEnd()
      }
   }
}
