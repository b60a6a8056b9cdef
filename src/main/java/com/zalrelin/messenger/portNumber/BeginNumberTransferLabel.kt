/*
 * Renders the begin_number_transfer_form string as a single Text with default styling in a
 * RowScope slot. BeginFormSubmissionSingletons.beginNumberTransferLabel wraps it under
 * -1485210019, the same key passed to ComposerKt.Y below.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object BeginNumberTransferLabel : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // When this early return is taken, the text is not emitted and the guarded Y/X calls are
    // skipped.
    if ((changed and 0x51) == 16 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {
      ComposerKt.Y(-1485210019, changed, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginFormSubmissionScreenKt.lambda-2.<anonymous> (BeginFormSubmissionScreen.kt:329)")
    }
    TextKt.l(
      g_2.b(R.string.begin_number_transfer_form, composer, 6),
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
