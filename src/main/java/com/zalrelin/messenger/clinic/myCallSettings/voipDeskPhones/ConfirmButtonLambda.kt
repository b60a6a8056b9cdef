/*
 * Renders R.string.ok, resolved through n1.g_2.b, as a plain Material Text inside a RowScope. It
 * skips to composer.N() when (changed and 0x51) equals 0x10 and composer.j() is true. Its body
 * matches OkButtonLambda apart from the trace key 1694285965.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R

internal object ConfirmButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0x51 == 0x10 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    1694285965,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-2.<anonymous> (VoipCallSettingsFragmentScreen.kt:116)",
                )
            }
            // Unlike the cancel and turn-off labels, the style slot here is null, so no theme
            // style is passed.
            TextKt.Text(n1.g_2.b(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }
}
