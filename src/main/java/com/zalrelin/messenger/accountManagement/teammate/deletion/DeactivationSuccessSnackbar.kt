/*
 * Builds the success snackbar content, which shows the deactivated entity's name in the theme's
 * c() text style, with Compose's skip check and trace markers around it.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.SpruceTypography
import com.zalrelin.messenger.conversation.SimpleEntity
import kotlin.jvm.functions.Function2

internal class DeactivationSuccessSnackbar(private val entity: SimpleEntity) : Function2<Composer, Int, Unit> {
   override fun invoke(composer: Composer, int: Int) {
      // The body is skipped only when the changed flags masked by 11 equal 2 and the composer
      // allows skipping; for example, int = 2 with skipping true skips, while int = 0 always
      // composes.
      if (!(int and 11 == 2) || !composer.skipping) {
         if (isTraceInProgress()) {
            traceEventStart(-1424444573, int, -1, "com.zalrelin.messenger.accountManagement.teammate.deletion.DeactivateTeammateScreen2.<anonymous>.<anonymous> (DeactivateTeammateScreen2.kt:121)");
         }

         Text("${this.entity.name} is deactivated successfully.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SpruceTypography.getMaterialTypography().c(), composer, 0, 0, 65534);
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         composer.skipToGroupEnd()
      }
   }
}
