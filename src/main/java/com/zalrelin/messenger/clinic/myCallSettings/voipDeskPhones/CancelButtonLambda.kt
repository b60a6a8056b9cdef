/*
 * Renders the cancel label as a single Material Text inside a RowScope. The string comes from
 * n1.g_2.b with R.string.cancel, and the style argument is built by p1.i3_2.e from the theme's
 * button text style and buttonText color. The work is skipped, leaving only composer.N(), when
 * (changed and 0x51) equals 0x10 and composer.j() is true. Tracing brackets the Text only while
 * ComposerKt.P() returns true.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import theme.ColorProvider
import theme.TextStyleProvider

internal object CancelButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 0x10 masks to 0x10, so with composer.j() true the label is skipped.
        // Changed 0x11 masks to 0x11, so the label is always rendered.
        if (changed and 0x51 == 0x10 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                // The key -2097207453 matches the one cancelButtonLambda passes to v0.h_2.c in
                // VoipCallSettingsComposables.
                ComposerKt.traceEventStart(
                    -2097207453,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-4.<anonymous> (VoipCallSettingsFragmentScreen.kt:177)",
                )
            }
            // The value from p1.i3_2.e fills the seventeenth position, Material Text's style
            // parameter. Every argument before it is left at null, 0L, 0 or false.
            TextKt.Text(
                n1.g_2.b(R.string.cancel, composer, 6),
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
            // X() sits behind the same P() check as traceEventStart above, so the two calls stay
            // paired.
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }
}
