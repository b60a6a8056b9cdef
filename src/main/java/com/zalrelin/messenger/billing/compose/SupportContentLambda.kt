/*
 * Calls CommonUI.NavigationIcon with three nulls and the trailing values 0 and 7.
 * BillingScreenComposables wraps this object as supportContent, which SummaryTextLambda passes to
 * AppBars.TopAppBar.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.ui.compose.CommonUI
import hl.o0_2

internal object SupportContentLambda: Function2<Composer, Int, o0_2> {
    fun renderContent(composer: Composer, i: Int) {
        // Mask 11 applies as elsewhere. For example, i = 2 can reach composer.N() when
        // composer.j() is true, while i = 3 always reaches NavigationIcon.
        if ((i and 11) == 2 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -248185560,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.compose.ComposableSingletons\$BillingFragmentScreenKt.lambda-13.<anonymous> (BillingFragmentScreen.kt:500)",
                )
            }
            CommonUI.NavigationIcon(
                null,
                null,
                null,
                composer,
                0,
                7,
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
