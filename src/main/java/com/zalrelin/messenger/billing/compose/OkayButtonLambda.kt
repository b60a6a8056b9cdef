/*
 * Hands the okay string resource, through g_2.b, and AppTypography's button style to TextKt.l in a
 * RowScope block. BillingScreenComposables wraps this object as okayButton under key -135867009.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import designsystem.AppTypography
import hl.o0_2
import n1.g_2

internal object OkayButtonLambda: Function3<RowScope, Composer, Int, o0_2> {
    fun renderButton(textButtonScope: RowScope, composer: Composer, i: Int) {
        // With mask 81, only bits 1, 16 and 64 count. For example, i = 80 gives 80 and always
        // renders, while i = 16 gives 16 and reaches composer.N() if composer.j() is true.
        if ((i and 81) == 16 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -135867009,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.compose.ComposableSingletons\$BillingFragmentScreenKt.lambda-10.<anonymous> (BillingFragmentScreen.kt:391)",
                )
            }
            // Uses the same arguments as ViewOkayButtonLambda's call, so the two stay alike only
            // if label or style changes are made in both.
            TextKt.l(
                g_2.b(
                    R.string.okay,
                    composer,
                    6,
                ),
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
                AppTypography.styles(composer, 6).button(),
                composer,
                0,
                0,
                65534,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }

    override fun invoke(p1: RowScope, p2: Composer, p3: Int): o0_2 {
        renderButton(p1, p2, p3)
        return o0_2.a
    }
}
