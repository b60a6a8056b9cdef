/*
 * Creates a column layout node with the same modifier chain as ColumnContentLambda: SizeKt.h,
 * BackgroundKt.b with AppTheme's background color, and ScrollKt.g. It calls
 * BillingFragmentScreenKt.BillingContent as its only content. It has no insets padding and no
 * composer.X…composer.R pair, so the J…x node bracket is the outermost pairing.
 * BillingScreenComposables keeps it, wrapped under key -1445473184, in the private headerColumn
 * field.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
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

internal object HeaderColumnLambda: Function2<Composer, Int, o0_2> {
    fun renderContent(composer: Composer, i1: Int) {
        // Of bits 1, 2 and 8 (mask 11), i1 must hold bit 2 alone for the composer.N() path. For
        // example, i1 = 6 gives 2 and can take it when composer.j() is true, while i1 = 1 gives 1
        // and builds the column.
        if ((i1 and 11) == 2 && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -1445473184,
                    i1,
                    -1,
                    "com.zalrelin.messenger.billing.compose.ComposableSingletons\$BillingFragmentScreenKt.lambda-2.<anonymous> (BillingFragmentScreen.kt:231)",
                )
            }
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
            val columnPolicy = ColumnKt.a(
                Arrangement.i(),
                Alignment.k(),
                composer,
                0,
            )
            // The hash and the local map are read before composer.J(), so the values written and
            // compared after Updater.b come from outside the node bracket.
            val hashCode = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            // The unwrapped modifier goes straight in here. ColumnContentLambda instead adds its
            // insets padding before this step.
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
            if (composer1.g() || composer1.D() != hashCode) {
                composer1.v(hashCode)
                composer1.o(hashCode, function)
            }
            Updater.e(composer1, modifier1, constructor.f())
            val scope = ColumnScopeInstance
            BillingFragmentScreenKt.BillingContent(
                composer,
                0,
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
