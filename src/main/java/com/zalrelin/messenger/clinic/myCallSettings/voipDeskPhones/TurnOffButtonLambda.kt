/*
 * Renders R.string.turn_off as one Material Text inside a RowScope, styled like
 * CancelButtonLambda. p1.i3_2.e combines TextStyleProvider's button style with ColorProvider's
 * buttonText color, and the result fills Text's style slot. Only composer.N() runs when (changed
 * and 0x51) equals 0x10 and composer.j() is true. The trace key 1228486181 is the same one
 * turnOffButtonLambda passes to v0.h_2.c.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import theme.ColorProvider
import theme.TextStyleProvider

internal object TurnOffButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 0x11 masks to 0x11, not 0x10, so the Text is emitted whatever
        // composer.j() returns.
        if (changed and 0x51 == 0x10 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    1228486181,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-3.<anonymous> (VoipCallSettingsFragmentScreen.kt:164)",
                )
            }
            // Both provider lookups run on every call that is not skipped, before Text itself,
            // because they are arguments to the style expression.
            TextKt.Text(
                n1.g_2.b(R.string.turn_off, composer, 6),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                p1.i3_2.e(
                    TextStyleProvider
                        .getTextStyle(composer, 6)
                        .button(),
                    ColorProvider
                        .getColors(composer, 6)
                        .buttonText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                0,
                0,
                65534,
            )
            // Guarded by the same P() check as traceEventStart, so start and end are emitted
            // together.
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }
}
