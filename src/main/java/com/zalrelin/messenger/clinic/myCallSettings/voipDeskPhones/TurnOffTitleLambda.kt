/*
 * Renders R.string.turn_off_device_call_availability_title as one Material Text, styled by
 * p1.i3_2.e from TextStyleProvider's title style and ColorProvider's primaryText color. It has no
 * RowScope parameter and checks (changed and 0xb) against 2; when that matches and composer.j() is
 * true, it runs only composer.N(). The trace key 435383647 equals the one turnOffTitleLambda
 * registers in VoipCallSettingsComposables.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import theme.ColorProvider
import theme.TextStyleProvider

internal object TurnOffTitleLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 6 masks to 2 (6 and 0xb is 2), so with composer.j() true the title is
        // skipped. Changed 3 masks to 3, so the title is rendered.
        if ((changed and 0xb == 2) && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    435383647,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-5.<anonymous> (VoipCallSettingsFragmentScreen.kt:137)",
                )
            }
            // Here the style value carries both the title style and the primaryText color. The
            // preceding arguments are all null, 0L, 0 or false.
            TextKt.Text(
                n1.g_2.b(R.string.turn_off_device_call_availability_title, composer, 6),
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
                        .title(),
                    ColorProvider
                        .getColors(composer, 6)
                        .primaryText(),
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
            // Shares the P() guard with traceEventStart above, keeping the trace calls paired.
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }
}
