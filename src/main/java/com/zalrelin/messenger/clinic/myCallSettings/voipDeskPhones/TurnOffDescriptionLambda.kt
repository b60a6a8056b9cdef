/*
 * Renders R.string.turn_off_device_call_availability_description as one Material Text. Its style
 * argument is built by p1.i3_2.e from TextStyleProvider's body style and ColorProvider's
 * primaryText color. It takes only a Composer and a change mask, with no RowScope, and skips to
 * composer.N() when (changed and 0xb) equals 2 and composer.j() is true. Its trace key 920020478
 * matches turnOffDescriptionLambda in VoipCallSettingsComposables.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import theme.ColorProvider
import theme.TextStyleProvider

internal object TurnOffDescriptionLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 2 masks to 2 and can skip. Changed 0 masks to 0, so the description is
        // always rendered.
        if ((changed and 0xb == 2) && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    920020478,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-6.<anonymous> (VoipCallSettingsFragmentScreen.kt:144)",
                )
            }
            // The only difference from TurnOffTitleLambda, apart from the string, is the text
            // style: body() here, title() there. The color source is the same.
            TextKt.Text(
                n1.g_2.b(R.string.turn_off_device_call_availability_description, composer, 6),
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
                        .body(),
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
            // Uses the same P() check as the traceEventStart call, so both run together or neither
            // does.
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }
}
