/*
 * Composes CommonUI.NavBackIcon with null for its first three arguments.
 * VoipCallSettingsComposables exposes it as topBarLambda, which BottomButtonLambda passes as the
 * third argument of ThemeKt.topAppBar. The icon is emitted unless (changed and 0xb) equals 2 and
 * composer.j() is true.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.ui.compose.CommonUI

internal object TopBarLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0xb != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    -1513648021,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-8.<anonymous> (VoipCallSettingsFragmentScreen.kt:207)",
                )
            }
            CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }
}
