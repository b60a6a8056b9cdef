/*
 * Places a top app bar from AppBars, giving it BillingScreenComposables.billingTitle first, a bare
 * Modifier second and supportContent third. The remaining arguments are null or zero apart from
 * the trailing 438 and 120.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import designsystem.AppBars
import hl.o0_2

internal object SummaryTextLambda: Function2<Composer, Int, o0_2> {
    fun renderContent(composer: Composer, i: Int) {
        // Mask 11 keeps bits 1, 2 and 8. For example, i = 2 can reach composer.N() when
        // composer.j() is true, while i = 3 always builds the bar.
        if ((i and 11) == 2 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -1304788272,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.compose.ComposableSingletons\$BillingFragmentScreenKt.lambda-14.<anonymous> (BillingFragmentScreen.kt:485)",
                )
            }
            val modifier = Modifier
            // Reading BillingScreenComposables here initializes all of its fields on first use, so
            // every one of its h_2.c calls runs before TopAppBar gets its arguments.
            val screen = BillingScreenComposables
            AppBars.TopAppBar(
                screen.billingTitle,
                modifier,
                screen.supportContent,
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
        }
    }

    override fun invoke(p1: Composer, p2: Int): o0_2 {
        renderContent(p1, p2)
        return o0_2.a
    }
}
