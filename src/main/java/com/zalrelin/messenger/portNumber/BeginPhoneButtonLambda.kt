/*
 * Renders button content showing the begin_phone_registration string resource, as a function
 * object taking the button scope, a Composer and an Int. lambda3 in
 * BeginPhoneRegistrationSingletons wraps it under the same key passed to ComposerKt.Y below.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2

internal object BeginPhoneButtonLambda : Function3<v2_2, Composer, Int, Unit> {

    override fun invoke(buttonScope: v2_2, composer: Composer, i: Int) {
        // The body runs unless (i and 81) equals 16 and composer.j() is true. For example, i = 16
        // gives 16 and 81 = 16, so composer.j() alone decides, while i = 0 always runs the body.
        if ((i and 81) != 16 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1687026169, i, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginPhoneRegistrationScreenKt.lambda-3.<anonymous> (BeginPhoneRegistrationScreen.kt:315)")
            }
            TextKt.l(g_2.b(R.string.begin_phone_registration, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }
}
