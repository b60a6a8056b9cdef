/*
 * Emits a column holding two texts: a 20 sp title from R.string.audio_call, and a 12 sp label in
 * the theme's secondaryText color that getRouteLabelRes picks for the route. The column node is
 * assembled by hand. Its measure policy, local map, materialized modifier and key hash are
 * computed first. composer.g() then chooses between G(factory) and u(). The values are then
 * written through an Updater before either text is emitted. The route is fixed per instance, and
 * invoke forwards to Content.
 */
package com.zalrelin.messenger.dialpad

import a2.w_2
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
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import n1.g_2

internal class CallRouteLabel(
    private val route: CallRoute,
) : Function2<Composer, Int, Unit> {
    fun Content(
        composer: Composer,
        i: Int,
    ) {
        // Passes only when the bits under mask 0xB are exactly 0x2. For example, i = 0x6 masks to
        // 0x2 and goes on to the composer.j() check, while i = 0x3 masks to 0x3 and always emits.
        if (((i and 0xB) xor 0x2) == 0) {
            if (composer.j()) {
                composer.N()
                return
            }
        }
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.Y(
                -786658131,
                i,
                -1,
                "com.zalrelin.messenger.dialpad.DialpadContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DialpadScreen.kt:665)",
            )
        }
        // Column layout node with a full-width modifier
        val modifier = SizeKt.h(Modifier.f, 0.0f, 1, null)
        val measurePolicy = ColumnKt.a(Arrangement.a.i(), Alignment.a.k(), composer, 0)
        // Kept so that the hash step below can compare it with the stored value and write it only
        // on a mismatch.
        val hashCode = ComposablesKt.b(composer, 0).hashCode()
        val localMap = composer.t()
        val materializedModifier = ComposedModifierKt.e(composer, modifier)
        val nodeCompanion = ComposeUiNode.i
        val factory = nodeCompanion.a()
        // ComposablesKt.d() is called only when composer.k() returns null, and it runs before J()
        // and before the node branch.
        if (composer.k() == null) {
            ComposablesKt.d()
        }
        composer.J()
        // Only the g() branch hands the factory from nodeCompanion.a() to the composer; the u()
        // branch passes no factory.
        if (composer.g()) {
            composer.G(factory)
        } else {
            composer.u()
        }
        val updater = Updater.b(composer)
        // Measure policy and local map are written unconditionally, each paired with its own
        // setter from nodeCompanion.
        Updater.e(updater, measurePolicy, nodeCompanion.e())
        Updater.e(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The key hash is written in two calls, v then o, when updater.g() is true or D() differs
        // from the current hash. If D() already holds an equal value, both writes are skipped.
        if (updater.g() || updater.D() != hashCode) {
            updater.v(hashCode)
            updater.o(hashCode, setCompositeKeyHash)
        }
        // The materialized modifier is written last, after the hash step.
        Updater.e(updater, materializedModifier, nodeCompanion.f())
        val title = g_2.b(R.string.audio_call, composer, 6)
        val fontWeight = FontWeight.d
        TextKt.l(
            title,
            null,
            0L,
            w_2.i(20),
            null,
            fontWeight.h(),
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
            131030,
        )
        // The route decides only which resource id is read here. The title text does not depend on
        // the route at all.
        val routeLabel = g_2.b(getRouteLabelRes(route), composer, 0)
        // Unlike the title, this text passes an explicit color and takes its weight from
        // fontWeight.g() rather than h().
        TextKt.l(
            routeLabel,
            null,
            SpruceColorProvider.getColors(composer, 6).secondaryText,
            w_2.i(12),
            null,
            fontWeight.g(),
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
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.X()
        }
    }

    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        Content(composer, i)
    }
}
