/*
 * Renders R.string.ok, resolved through n1.g_2.b, as an unstyled Material Text inside a RowScope.
 * It uses the key 353326550, which it shares with okButtonLambda in VoipCallSettingsComposables.
 * Rendering gives way to composer.N() when (changed and 0x51) equals 0x10 and composer.j() is
 * true.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R

internal object OkButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 0x14 still masks to 0x10, since bit 0x04 is not in 0x51, so it can
        // skip.
        if (changed and 0x51 == 0x10 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    353326550,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-1.<anonymous> (VoipCallSettingsFragmentScreen.kt:92)",
                )
            }
            TextKt.Text(n1.g_2.b(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }
}
