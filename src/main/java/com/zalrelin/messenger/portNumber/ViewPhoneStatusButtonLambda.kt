/*
 * Renders button content showing the view_phone_registration_status string resource. lambda4 in
 * BeginPhoneRegistrationSingletons wraps it under the key 1957395810, which is also passed to
 * ComposerKt.Y below.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2

internal object ViewPhoneStatusButtonLambda : Function3<v2_2, Composer, Int, Unit> {

    override fun invoke(buttonScope: v2_2, composer: Composer, i: Int) {
        // The body is skipped only when (i and 81) equals 16 and composer.j() is true. For
        // example, i = 17 gives 17 and 81 = 17, which always runs the body.
        if ((i and 81) != 16 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(1957395810, i, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginPhoneRegistrationScreenKt.lambda-4.<anonymous> (BeginPhoneRegistrationScreen.kt:338)")
            }
            TextKt.l(g_2.b(R.string.view_phone_registration_status, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }
}
