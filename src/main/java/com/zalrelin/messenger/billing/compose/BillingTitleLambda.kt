/*
 * Creates a column layout node by hand and emits the billing string resource inside it, passed
 * through g_2.b to TextKt.l. The text gets AppTheme's primary text color, w_2.i(20) and
 * FontWeight.h() directly, with a null style instead of an AppTypography style.
 * BillingScreenComposables wraps this object as billingTitle, which SummaryTextLambda passes as
 * the first argument of AppBars.TopAppBar. The node steps run in a fixed order: build the modifier
 * and column policy, then take the hash and the local map. Next, the node is bracketed with
 * composer.J() and composer.x(), three values are pushed through Updater.e, and the text is
 * emitted last.
 */
package com.zalrelin.messenger.billing.compose

import a2.w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import designsystem.AppTheme
import hl.o0_2
import n1.g_2

internal object BillingTitleLambda: Function2<Composer, Int, o0_2> {
    fun renderContent(composer: Composer, i1: Int) {
        // Mask 11 covers bits 1, 2 and 8, and only bit 2 alone among them allows the composer.N()
        // path. For example, i1 = 2 can take it when composer.j() is true, while i1 = 3 gives 3
        // and always renders.
        if ((i1 and 11) == 2 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -1564951318,
                    i1,
                    -1,
                    "com.zalrelin.messenger.billing.compose.ComposableSingletons\$BillingFragmentScreenKt.lambda-12.<anonymous> (BillingFragmentScreen.kt:488)",
                )
            }
            val modifier = SizeKt.h(
                Modifier,
                0.0f,
                1,
                null,
            )
            val columnPolicy = ColumnKt.a(
                Arrangement.i(),
                Alignment.k(),
                composer,
                0,
            )
            val hashCode = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            val modifier1 = ComposedModifierKt.e(composer, modifier)
            val constructor = ComposeUiNode
            val factory = constructor.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(factory)
            } else {
                composer.u()
            }
            val composer1 = Updater.b(composer)
            Updater.e(composer1, columnPolicy, constructor.e())
            Updater.e(composer1, localMap, constructor.g())
            val function = constructor.b()
            // Runs v and o only when composer1.g() is true or composer1.D() returns something
            // other than hashCode. With g() false and D() equal to hashCode, the block is passed
            // over.
            if (composer1.g() || composer1.D() != hashCode) {
                composer1.v(hashCode)
                composer1.o(hashCode, function)
            }
            Updater.e(composer1, modifier1, constructor.f())
            val scope = ColumnScopeInstance
            TextKt.l(
                g_2.b(
                    R.string.billing,
                    composer,
                    6,
                ),
                null,
                AppTheme.colors(composer, 6).textPrimary(),
                w_2.i(20),
                null,
                FontWeight.h(),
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
                null,
                composer,
                199680,
                0,
                131026,
            )
            composer.x()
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
