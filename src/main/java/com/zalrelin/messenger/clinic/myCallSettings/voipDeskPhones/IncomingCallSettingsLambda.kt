/*
 * Builds a column layout node by hand and places one Text in it showing
 * R.string.voip_incoming_call_settings in the theme's primaryText color. The node's measure policy
 * comes from ColumnKt.columnMeasurePolicy, its locals from composer.t(), its key hash from
 * ComposablesKt.b and its modifier from ComposedModifierKt.e. All four are pushed through Updater
 * before the Text is composed, and composer.x() follows the Text. When (changed and 0xb) equals 2
 * and composer.j() is true, only composer.N() runs.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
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
import theme.ColorProvider

internal object IncomingCallSettingsLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb == 2) && composer.j()) {
            composer.N()
        } else {
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    2109486381,
                    changed,
                    -1,
                    "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ComposableSingletons\$VoipCallSettingsFragmentScreenKt.lambda-7.<anonymous> (VoipCallSettingsFragmentScreen.kt:195)",
                )
            }
            val modifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null)
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.i(), Alignment.Companion.k(), composer, 0)
            // The hash of the value from ComposablesKt.b(composer, 0) is taken once here and
            // reused in the comparison and writes below.
            val compositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materializedModifier = ComposedModifierKt.e(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion
            val constructor = nodeFactory.a()
            // Emit the column layout node with its policy, locals and modifier.
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(constructor)
            } else {
                composer.u()
            }
            val updater = Updater.b(composer)
            Updater.e(updater, measurePolicy, nodeFactory.e())
            Updater.e(updater, localMap, nodeFactory.g())
            val setCompositeKeyHash = nodeFactory.b()
            // The key hash is written only when updater.g() is true or the stored value from
            // updater.D() differs. For example, if D() already returns the current
            // compositeKeyHash and g() is false, both writes are skipped.
            if (updater.g() || updater.D() != compositeKeyHash) {
                updater.v(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied after the measure policy, locals and key hash, as the last
            // of the four node updates.
            Updater.e(updater, materializedModifier, nodeFactory.f())
            val text = n1.g_2.b(R.string.voip_incoming_call_settings, composer, 6)
            val fontWeight = FontWeight.Companion.h()
            val fontSize = a2.w_2.i(20)
            // The color comes from ColorProvider.getColors(composer, 6).primaryText(), fontSize is
            // the value a2.w_2.i builds from 20, and fontWeight is FontWeight.Companion.h(). The
            // style slot stays null.
            TextKt.Text(
                text,
                null,
                ColorProvider
                    .getColors(composer, 6)
                    .primaryText(),
                fontSize,
                null,
                fontWeight,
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
            // composer.x() comes after the Text, so the Text is composed between the node setup
            // and this call. Moving the Text past x() would take it out of that span.
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }
}
