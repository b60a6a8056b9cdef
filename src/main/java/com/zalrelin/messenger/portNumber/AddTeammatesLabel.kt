/*
 * Renders the add_teammates string resource as one Text with default styling in a RowScope slot.
 * BeginFormSubmissionSingletons.addTeammatesLabel wraps this object under the same key that is
 * passed to ComposerKt.Y here, and SubmittedContent uses it as the label of its invite button.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object AddTeammatesLabel : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // This is an early exit. When this branch is taken, no text is emitted and the ComposerKt.Y
    // and X calls below are skipped too.
    if ((changed and 0x51) == 16 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {
      ComposerKt.Y(-2142493730, changed, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginFormSubmissionScreenKt.lambda-4.<anonymous> (BeginFormSubmissionScreen.kt:497)")
    }
    TextKt.l(
      g_2.b(R.string.add_teammates, composer, 6),
      null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
      composer, 0,
      0,
      131070,
    )
    if (ComposerKt.P()) {
      ComposerKt.X()
    }
  }
}
