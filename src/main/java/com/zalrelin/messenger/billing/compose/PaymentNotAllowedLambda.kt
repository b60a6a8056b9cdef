/*
 * Hands the payment_method_modification_not_allowed string resource, through g_2.b, to TextKt.l.
 * Its style comes from i3_2.e, built on AppTypography's body style and AppTheme's primary text
 * color. BillingScreenComposables wraps this object as paymentNotAllowedText under key 2031842310.
 * It matches ViewNotAllowedLambda except for the string resource and key.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import designsystem.AppTheme
import designsystem.AppTypography
import hl.o0_2
import n1.g_2
import p1.i3_2

internal object PaymentNotAllowedLambda: Function2<Composer, Int, o0_2> {
    fun renderContent(composer: Composer, i: Int) {
        // Mask 11 keeps bits 1, 2 and 8. For example, i = 2 keeps 2 and can reach composer.N()
        // when composer.j() is true, while i = 0 keeps 0 and always renders.
        if ((i and 11) == 2 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    2031842310,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.compose.ComposableSingletons\$BillingFragmentScreenKt.lambda-11.<anonymous> (BillingFragmentScreen.kt:379)",
                )
            }
            // Inside i3_2.e, the body style is the first argument and the primary color the
            // second. Every other argument there is a fixed zero or null, apart from the literal
            // 16777214, so only those two inputs are read from composer.
            TextKt.l(
                g_2.b(
                    R.string.payment_method_modification_not_allowed,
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
                i3_2.e(
                    AppTypography.styles(composer, 6).body(),
                    AppTheme.colors(composer, 6).textPrimary(),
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
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int): o0_2 {
        renderContent(p1, p2)
        return o0_2.a
    }
}
