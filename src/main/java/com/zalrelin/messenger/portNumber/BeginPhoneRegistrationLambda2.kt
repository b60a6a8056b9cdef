/*
 * Renders CommonUI.NavBackIcon with its three leading arguments null and trailing values 0 and 7.
 * It uses the same (i and 0xb) != 2 or !composer.j() gate as the other two-argument lambdas, and
 * lambda2 in BeginPhoneRegistrationSingletons wraps it.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.ui.compose.CommonUI

internal object BeginPhoneRegistrationLambda2 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1580014237, i, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginPhoneRegistrationScreenKt.lambda-2.<anonymous> (BeginPhoneRegistrationScreen.kt:181)")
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
