/*
 * Holds four shared Compose content lambdas for a screen that edits a filter rule condition: an OK
 * label for a RowScope slot, a Column title showing the filter rule string, a back navigation
 * icon, and a top bar that combines the title and the icon. Each lambda is built once with a fixed
 * key and tracked set to false, and kept as a field, so every caller gets the same instance. Every
 * lambda follows one shape: an early-exit test on its change flags, an optional trace start, the
 * UI calls, then ComposerKt.X() under the same guard as the trace start.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

import app.theme.AppColorProvider
import app.theme.ThemeKt

import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.CommonUI

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Each field is set once when the object is first used; the lambdas read only string resources,
 * theme colors and other fields of this object, so one instance can serve every caller.
 */
object EditConditionComposables {
    /**
     * OK label for a slot that passes a RowScope receiver; the key 708435106 is the first argument
     * to composableLambdaInstance and is unique among these fields.
     */
    val `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            708435106,
            false,
        ) { textButton: RowScope, composer: Composer, i: Int ->
            if ((i and 0x51 == 0x10) && composer.j()) {
                // The lambda stops here only when i has bit 0x10 set and bits 0x01 and 0x40 clear,
                // and composer.j() also returns true. For example, i = 0x10 passes the mask test,
                // while i = 0x11 or 0x50 fails it.
                composer.N()
                return@composableLambdaInstance
            }
            // traceEventStart runs only when ComposerKt.P() is true, and the closing
            // ComposerKt.X() has the same guard. This keeps the two calls matched on every path
            // past the early return.
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    708435106,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditConditionFragmentKt.lambda-1.<anonymous> (EditConditionFragment.kt:160)",
                )
            }
            // The final mask 0x1fffe has bits 1 through 16 set and bit 0 clear, so only the OK
            // string is passed and every other Text argument takes its default.
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.ok, composer, 6),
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
                null,
                composer,
                0,
                0,
                0x1fffe,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    val `lambda-2`: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            1674162219,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 0xb == 2) && composer.j()) {
                // This early exit uses a different mask: i must have bit 0x2 set and bits 0x1 and
                // 0x8 clear. So i = 2 qualifies, while i = 3 or i = 10 does not.
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    1674162219,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditConditionFragmentKt.lambda-2.<anonymous> (EditConditionFragment.kt:175)",
                )
            }
            // Column layout node, expanded inline
            val modifier = SizeKt.h(Modifier, 0f, 1, null)
            // The measure policy built from this arrangement and alignment is written into the
            // node further down, through Updater.e with uiNode.e().
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.i(), Alignment.k(), composer, 0)
            // Long.hashCode folds the long from ComposablesKt.b into an int by XOR-ing its high
            // and low 32 bits; for 5L the result is 5.
            val hashCode = java.lang.Long.hashCode(ComposablesKt.b(composer, 0))
            val localMap = composer.t()
            val materialized = ComposedModifierKt.e(composer, modifier)
            val uiNode = ComposeUiNode.Companion
            val factory = uiNode.a()
            // ComposablesKt.d() is called only when composer.k() returns null, and this check runs
            // before composer.J().
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            // The node factory is handed to composer.G only when composer.g() is true; on the
            // other branch composer.u() runs without the factory.
            if (composer.g()) {
                composer.G(factory)
            } else {
                composer.u()
            }
            // Values go into the updater in a fixed order: first the measure policy, then the
            // local map from composer.t(), and after the hash check the materialized modifier.
            val updater = Updater.b(composer)
            Updater.e(updater, measurePolicy, uiNode.e())
            Updater.e(updater, localMap, uiNode.g())
            val keyHashSetter = uiNode.b()
            // The keyed setter runs when updater.g() is true or when updater.D() returns something
            // other than hashCode. If neither holds, both updater.v and updater.o are skipped.
            if (updater.g() || updater.D() != hashCode) {
                updater.v(hashCode)
                updater.o(hashCode, keyHashSetter)
            }
            Updater.e(updater, materialized, uiNode.f())
            val columnScopeInstance = ColumnScopeInstance
            // Mask 0x1ffd2 leaves bits 0, 2, 3 and 5 clear, so the text, color, font size (20
            // passed through TextUnitKt.i) and FontWeight.h() are supplied; every other argument
            // defaults.
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.filter_rule, composer, 6),
                null,
                AppColorProvider.getColors(composer, 6).textPrimary(),
                TextUnitKt.i(20),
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
                0x30c00,
                0,
                0x1ffd2,
            )
            // composer.x() comes after the Text, so the Text is emitted between composer.J() and
            // this call.
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function2<Composer, Int, Unit>

    val `lambda-3`: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            2026818733,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 0xb == 2) && composer.j()) {
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    2026818733,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditConditionFragmentKt.lambda-3.<anonymous> (EditConditionFragment.kt:187)",
                )
            }
            // Mask 7 sets bits 0 to 2, so all three leading NavBackIcon arguments take their
            // defaults.
            CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Passes lambda-2 as the first TopBar argument and lambda-3 as the third. Those fields are
     * read when this lambda runs, not when it is created, so both are already set by then.
     */
    val `lambda-4`: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            1828263941,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 0xb == 2) && composer.j()) {
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    1828263941,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditConditionFragmentKt.lambda-4.<anonymous> (EditConditionFragment.kt:172)",
                )
            }
            ThemeKt.TopBar(
                EditConditionComposables.`lambda-2`,
                Modifier,
                EditConditionComposables.`lambda-3`,
                null,
                null,
                null,
                0f,
                composer,
                438,
                120,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function2<Composer, Int, Unit>
}
