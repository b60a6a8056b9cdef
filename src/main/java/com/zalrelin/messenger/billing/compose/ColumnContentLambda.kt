/*
 * Creates a column layout node whose modifier chains SizeKt.h, BackgroundKt.b with AppTheme's
 * background color, ScrollKt.g and a window-insets padding. It then calls
 * BillingFragmentScreenKt.BillingContentWithInsets as its only content. It repeats
 * HeaderColumnLambda's modifier chain and node steps, but adds the insets padding. It also
 * encloses everything after the modifier chain in composer.X(1450547113) and composer.R().
 * BillingScreenComposables keeps it, wrapped under key 330996265, in the private columnContent
 * field.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import designsystem.AppTheme
import hl.o0_2

internal object ColumnContentLambda: Function2<Composer, Int, o0_2> {
    fun renderContent(composer: Composer, i: Int) {
        // Mask 11 takes bits 1, 2 and 8 of i. For example, i = 2 leaves 2 and may reach
        // composer.N() if composer.j() is true, while i = 10 leaves 10 and always builds the
        // column.
        if ((i and 11) == 2 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    330996265,
                    i,
                    -1,
                    "com.zalrelin.messenger.billing.compose.ComposableSingletons\$BillingFragmentScreenKt.lambda-1.<anonymous> (BillingFragmentScreen.kt:214)",
                )
            }
            // ScrollKt.b receives composer, so it is called again on every pass through this else
            // branch.
            val modifier = ScrollKt.g(
                BackgroundKt.b(
                    SizeKt.h(
                        Modifier,
                        0.0f,
                        1,
                        null,
                    ),
                    AppTheme.colors(composer, 6).background(),
                    null,
                    2,
                    null,
                ),
                ScrollKt.b(
                    0,
                    composer,
                    0,
                    1,
                ),
                false,
                null,
                false,
                14,
                null,
            )
            // Paired with composer.R() after composer.x(), so the J…x node bracket sits wholly
            // inside X…R. Keep both ends in that nesting when adding steps.
            composer.X(1450547113)
            val verticalArrangement = Arrangement.i()
            val horizontalAlignment = Alignment.k()
            // Keeps the column clear of the system navigation bar
            val insetModifier = WindowInsetsPaddingKt.e(
                modifier,
                WindowInsetsKt.g(
                    WindowInsets_androidKt.d(WindowInsets, composer, 8),
                    WindowInsetsSides.e(),
                ),
            )
            val columnPolicy = ColumnKt.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                0,
            )
            val hashCode = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            // Takes insetModifier rather than modifier, so the insets padding is part of what
            // reaches Updater.e with constructor.f(). Passing modifier here would drop it.
            val modifier1 = ComposedModifierKt.e(composer, insetModifier)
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
            // Follows the same rule as the other column builders: v and o run only when
            // composer1.g() is true or composer1.D() differs from hashCode.
            if (composer1.g() || composer1.D() != hashCode) {
                composer1.v(hashCode)
                composer1.o(hashCode, function)
            }
            Updater.e(composer1, modifier1, constructor.f())
            val scope = ColumnScopeInstance
            BillingFragmentScreenKt.BillingContentWithInsets(
                composer,
                0,
            )
            composer.x()
            composer.R()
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
