/*
 * Renders a column holding one bold title at size 20, whose text comes from the titleRes resource
 * given at construction. The color is read from bj.e_2.a.a(composer, 6).I(). Being a class rather
 * than an object, each instance carries its own resource id. The body calls composer.J(), writes
 * the measure policy, local map, key hash and modifier through an Updater, emits the text, then
 * calls composer.x(), and this order must be kept.
 */
package com.zalrelin.messenger.portNumber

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
import n1.g_2

internal class PortNumberHeaderLambda(private val titleRes: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The same (i and 0xb) != 2 or !composer.j() gate as the other two-argument lambdas: i = 6
        // gives 6 and 11 = 2, so composer.j() decides.
        if ((i and 0xb) != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1997207443, i, -1, "com.zalrelin.messenger.portNumber.AddPortNumberScreenMain.<anonymous>.<anonymous> (AddPortNumberScreen.kt:114)")
            }
            val modifier = SizeKt.h(Modifier.f, 0.0f, 1, null)
            val title = titleRes
            // The measure policy, key hash, local map and materialized modifier are all computed
            // before composer.J() is called. They are written into the updater only after it.
            val measurePolicy = ColumnKt.a(Arrangement.a.i(), Alignment.a.k(), composer, 0)
            val compositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materializedModifier = ComposedModifierKt.e(composer, modifier)
            val nodeCompanion = ComposeUiNode.i
            val nodeFactory: () -> ComposeUiNode = nodeCompanion.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            // composer.g() picks exactly one branch before the updater is taken. When true, the
            // factory from ComposeUiNode.i.a() goes to composer.G; otherwise composer.u() is
            // called.
            if (composer.g()) {
                composer.G(nodeFactory)
            } else {
                composer.u()
            }
            val updater = Updater.b(composer)
            // The measure policy, local map and modifier are each written with Updater.e and the
            // matching ComposeUiNode.i accessor, while the key hash uses the conditional path
            // below.
            Updater.e(updater, measurePolicy, nodeCompanion.e())
            Updater.e(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // Only re-apply the key hash when inserting or when it changed
            if (updater.g() || updater.D() != compositeKeyHash) {
                updater.v(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.e(updater, materializedModifier, nodeCompanion.f())
            val columnScope = ColumnScopeInstance.a
            val text = g_2.b(title, composer, 0)
            val fontWeight = FontWeight.d.h()
            val fontSize = a2.w_2.i(20)
            // Unlike the button lambdas, this call fills the color, size and weight slots (third,
            // fourth and sixth arguments) and passes different trailing flag values.
            TextKt.l(text, null, bj.e_2.a.a(composer, 6).I(), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            // composer.x() is the counterpart to composer.J() above and must run after the text on
            // every pass through this branch.
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }
}
