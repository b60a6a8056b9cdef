/*
 * Composes a top app bar through ThemeKt.topAppBar. Its first argument is
 * VoipCallSettingsComposables.incomingCallSettingsLambda and its third is topBarLambda, both read
 * from that object each time this runs. The bar is emitted unless (changed and 0xb) equals 2 and
 * composer.j() returns true, in which case only composer.N() runs.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import app.theme.ThemeKt

internal object BottomButtonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 2 with composer.j() true takes the else branch. Changed 3 masks to 3,
        // so the bar is emitted whatever j() returns.
        if (changed and 0xb != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    -1311163885,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-9.<anonymous> (VoipCallSettingsFragmentScreen.kt:192)",
                )
            }
            ThemeKt.topAppBar(
                VoipCallSettingsComposables.incomingCallSettingsLambda,
                Modifier.Companion,
                VoipCallSettingsComposables.topBarLambda,
                null,
                null,
                null,
                0.0f,
                composer,
                438,
                120,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }
}
