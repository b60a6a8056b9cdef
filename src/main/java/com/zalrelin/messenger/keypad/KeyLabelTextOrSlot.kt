/*
 * Renders one bottom-menu grid cell, choosing in order: a text label from the menu item, then the
 * slot composable, then a spacer. The label uses the same padding, size, weight, color, alignment,
 * overflow and i3_2 style as KeyLabelText. The differences are that null text becomes an empty
 * string and that there is a slot fallback. Each branch has its own X constant and closes with
 * p2.R.
 */
package com.zalrelin.messenger.keypad

import a2.h_2
import a2.w_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import p1.i3_2
import p1.o0_2
import theme.AppTheme
import y1.j_2

internal class KeyLabelTextOrSlot(
    private val menuItem: MenuItem?,
    private val slot: ((Composer, Int) -> Unit)?
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyGridItemScope, p2: Composer, p3: Int) {
        var `$changed` = p3
        // Skipped only when nothing changed and the composer allows skipping
        if ((p3 and 81) != 16 || !p2.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    74729059,
                    `$changed`,
                    -1,
                    "com.zalrelin.messenger.keypad.BottomMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Keypad.kt:577)"
                )
            }
            when {
                menuItem != null -> {
                    p2.X(-725266325)
                    // Only the second of the four padding values is non-zero (10), so the gap is
                    // on one side only.
                    val modifier =
                        PaddingKt.r(Modifier.f, 0.0f, h_2.l(10f), 0.0f, 0.0f, 13, null)
                    // A null text becomes an empty string. An item without text therefore still
                    // takes this branch and shows an empty label rather than falling through to
                    // the slot.
                    val text = menuItem.getText() ?: ""
                    val fontSize = w_2.i(12)
                    val fontWeight = FontWeight.d.g()
                    val color =
                        AppTheme.colors(p2, 6).foreground
                    val overflow = y1.v_2.a.b()
                    val textAlign = j_2.b.a()
                    // The style is read from the composer on each pass and combined through L with
                    // the fixed i3_2, the same as in KeyLabelText.
                    val current =
                        p2.p(TextKt.v())
                            .L(
                                i3_2(
                                    0L,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0,
                                    0,
                                    w_2.i(0),
                                    null,
                                    o0_2(false),
                                    y1.h_2(y1.h_2.a_2.b.a(), y1.h_2.d_2.b.a(), null),
                                    0,
                                    0,
                                    null,
                                    15073279,
                                    null
                                )
                            )
                    // Following the material Text order, softWrap is false and one line is the
                    // maximum, with overflow from y1.v_2.a.b().
                    TextKt.l(
                        text,
                        modifier,
                        color,
                        fontSize,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        j_2.h(textAlign),
                        0L,
                        overflow,
                        false,
                        1,
                        0,
                        null,
                        current,
                        p2,
                        199728,
                        3120,
                        54736
                    )
                    p2.R()
                }

                // Reached only when menuItem is null, so a set menuItem hides the slot even when
                // its text is empty.
                slot != null -> {
                    p2.X(-723972168)
                    // The slot is called with 0 as its change flags, whatever flags this cell
                    // received.
                    slot.invoke(p2, 0)
                    p2.R()
                }

                else -> {
                    // The spacer is used only when both menuItem and slot are null.
                    p2.X(-723898791)
                    SpacerKt.a(Modifier.f, p2, 6)
                    p2.R()
                }
            }
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            p2.N()
        }
    }
}
