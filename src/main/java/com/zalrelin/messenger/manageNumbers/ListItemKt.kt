/*
 * Emits a row node that holds a column with two texts: the text looked up from titleRes, in
 * titleStyle and the primaryText colour, and the text from subtitleRes, in subtitleStyle and the
 * secondaryText colour. The incoming changed bits are merged with one check per parameter into
 * dirty. dirty decides whether the body runs and also supplies the bits handed to each text
 * lookup. The row is built and configured first, then the column is built the same way within it,
 * and the texts are emitted before the two closing x() calls. onClick reaches only the row's
 * modifier.
 */
package com.zalrelin.messenger.manageNumbers

import a2.h_2
import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import n1.g_2
import p1.i3_2

fun ListItem(
    titleRes: Int,
    subtitleRes: Int,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Each parameter owns a three-bit slot in dirty: titleRes in 14, subtitleRes in 112 and
    // onClick in 896. A slot is filled here only when the caller left it zero. It gets the larger
    // value (4, 32, 256) when the check call returns true and the smaller value (2, 16, 128)
    // otherwise.
    var dirty = changed
    val composer1 = composer.i(2050176811)
    if ((changed and 14) == 0) {
        val titleChanged = if (composer1.d(titleRes)) 4 else 2
        dirty = titleChanged or changed
    }
    if ((changed and 112) == 0) {
        val subtitleChanged = if (composer1.d(subtitleRes)) 32 else 16
        dirty = dirty or subtitleChanged
    }
    if ((changed and 896) == 0) {
        val onClickChanged = if (composer1.F(onClick)) 256 else 128
        dirty = dirty or onClickChanged
    }
    // The masked value equals 146 only when bit 0 is clear and the checked bits of every slot hold
    // the smaller value. For example, 2 or 16 or 128 = 146 passes to j(), while a title value of 4
    // gives 148, and 148 and 731 = 144, so the body runs.
    if ((dirty and 731) != 146 || !composer1.j()) {
        if (ComposerKt.P()) {
            ComposerKt.Y(
                2050176811, dirty, -1, "com.zalrelin.messenger.manageNumbers.ListItem (Composeables.kt:24)"
            )
        }
        // onClick enters only through a0_2.j on the bare Modifier.Companion. That result is then
        // wrapped, in order, by SizeKt.k with h_2.l(66.0f), by SizeKt.h, and by h2_2.o with 16 and
        // 12.
        val modifier = h2_2.o(
            SizeKt.h(
                SizeKt.k(
                    a0_2.j(
                        Modifier.Companion, false, null, null, null, onClick, 15, null
                    ),
                    h_2.l(66.0f),
                    0.0f,
                    2,
                    null
                ),
                0.0f,
                1,
                null
            ),
            h_2.l(16.0f),
            h_2.l(12.0f)
        )
        val uiNode = ComposeUiNode.Companion

        // Row node
        val rowMeasurePolicy = s2_2.b(Arrangement.h(), Alignment.Companion.i(), composer1, 54)
        // The row and the column are set up by the same sequence: read the hash and local map,
        // pass the modifier through ComposedModifierKt.e, then let g() choose between G with the
        // constructor and u.
        val rowKeyHash = androidx.compose.runtime.h_2.b(composer1, 0).hashCode()
        val rowLocalMap = composer1.t()
        val rowModifier = ComposedModifierKt.e(composer1, modifier)
        val rowConstructor = uiNode.a()
        if (composer1.k() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer1.J()
        if (composer1.g()) {
            composer1.G(rowConstructor)
        } else {
            composer1.u()
        }
        val rowUpdater = Updater.b(composer1)
        Updater.e(rowUpdater, rowMeasurePolicy, uiNode.e())
        Updater.e(rowUpdater, rowLocalMap, uiNode.g())
        val rowSetKeyHash = uiNode.b()
        // The hash is written through v and o only when g() is true or D() returns a different
        // value, so an unchanged hash is not written again.
        if (rowUpdater.g() || rowUpdater.D() != rowKeyHash) {
            rowUpdater.v(rowKeyHash)
            rowUpdater.o(rowKeyHash, rowSetKeyHash)
        }
        Updater.e(rowUpdater, rowModifier, uiNode.f())

        // Column node inside the row
        val columnModifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null)
        val columnMeasurePolicy = ColumnKt.a(Arrangement.c(), Alignment.Companion.k(), composer1, 54)
        val columnKeyHash = androidx.compose.runtime.h_2.b(composer1, 0).hashCode()
        val columnLocalMap = composer1.t()
        val columnMaterialized = ComposedModifierKt.e(composer1, columnModifier)
        val columnConstructor = uiNode.a()
        if (composer1.k() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer1.J()
        if (composer1.g()) {
            composer1.G(columnConstructor)
        } else {
            composer1.u()
        }
        val columnUpdater = Updater.b(composer1)
        Updater.e(columnUpdater, columnMeasurePolicy, uiNode.e())
        Updater.e(columnUpdater, columnLocalMap, uiNode.g())
        val columnSetKeyHash = uiNode.b()
        if (columnUpdater.g() || columnUpdater.D() != columnKeyHash) {
            columnUpdater.v(columnKeyHash)
            columnUpdater.o(columnKeyHash, columnSetKeyHash)
        }
        Updater.e(columnUpdater, columnMaterialized, uiNode.f())

        // Each text lookup expects its parameter's bits in the lowest slot. The title slot already
        // sits there, so masking with 14 is enough.
        val titleText = g_2.b(titleRes, composer1, dirty and 14)
        val titleStyle = SpruceTextStyleProvider.getTextStyle(composer1, 6).titleStyle()
        TextKt.l(
            titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            i3_2.e(
                titleStyle, SpruceColorProvider.getColors(composer1, 6).primaryText(), 0L, null, null, null, null,
                null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                16777214, null
            ),
            composer1, 0, 0, 65534
        )
        // The subtitle slot is shifted down three bits before masking. For example, a subtitle
        // value of 32 gives 32 shr 3 = 4, and 4 and 14 = 4.
        TextKt.l(
            g_2.b(subtitleRes, composer1, dirty shr 3 and 14), null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null,
            i3_2.e(
                SpruceTextStyleProvider.getTextStyle(composer1, 6).subtitleStyle(),
                SpruceColorProvider.getColors(composer1, 6).secondaryText(), 0L, null, null, null, null, null, 0L,
                null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null
            ),
            composer1, 0, 0, 65534
        )
        // The two x() calls match the two J() calls made for the row and the column.
        composer1.x()
        composer1.x()
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    } else {
        // On the skip path only N() runs. In either case the restart lambda is registered with
        // changed or 1, so on restart bit 0 is set: 146 becomes 147, fails the 146 test, and the
        // body runs.
        composer1.N()
    }
    // Re-run with the same inputs when this scope is recomposed
    composer1.l()?.a { restartComposer, _ ->
        ListItem(
            titleRes, subtitleRes, onClick, restartComposer, f3_2.a(changed or 1)
        )
    }
}
