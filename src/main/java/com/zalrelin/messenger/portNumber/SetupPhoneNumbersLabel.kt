/*
 * Renders the setup_phone_numbers string as a single Text with default styling in a RowScope slot.
 * BeginFormSubmissionSingletons.setupPhoneNumbersLabel wraps it, and SubmittedContent passes that
 * field as the label of its first button.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object SetupPhoneNumbersLabel : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // When this branch returns early, no text is produced and neither guarded ComposerKt call
    // runs.
    if ((changed and 0x51) == 16 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {
      ComposerKt.Y(1142806654, changed, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginFormSubmissionScreenKt.lambda-3.<anonymous> (BeginFormSubmissionScreen.kt:484)")
    }
    TextKt.l(
      g_2.b(R.string.setup_phone_numbers, composer, 6),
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
