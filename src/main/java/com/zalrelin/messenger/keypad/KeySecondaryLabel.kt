/*
 * Draws a key's smaller second label from the second element of keyData.keyText at size 10 and
 * weight FontWeight.d.g(). It shares KeyPrimaryLabel's i3_2 style and its null, 0 and false
 * arguments, so size, weight and text are the only differences between the two. The skip check at
 * the top returns right after p1.N() when p2 and 11 equals 2 and p1.j() is true.
 */
package com.zalrelin.messenger.keypad

import a2.w_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.font.FontWeight
import p1.i3_2
import p1.o0_2
import y1.h_2

internal class KeySecondaryLabel(
    private val keyData: KeyData
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skipped only when nothing changed and the composer allows skipping
        if ((p2 and 11) == 2 && p1.j()) {
            p1.N()
            return
        }
        if (ComposerKt.P()) {
            ComposerKt.Y(
                222518852,
                p2,
                -1,
                "com.zalrelin.messenger.keypad.Key.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Keypad.kt:872)"
            )
        }
        // Reads .second of the same pair whose .first is shown by KeyPrimaryLabel, so both labels
        // of a key come from one KeyData.
        val text = keyData.keyText.second
        val fontSize = w_2.i(10)
        val fontWeight = FontWeight.d.g()
        // The style from p1.p(TextKt.v()) is combined through L with the same fixed i3_2 as in the
        // other labels, so a style provided higher up still applies.
        val current =
            p1.p(TextKt.v())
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
                        h_2(h_2.a_2.b.a(), h_2.d_2.b.a(), null),
                        0,
                        0,
                        null,
                        15073279,
                        null
                    )
                )
        // As in KeyPrimaryLabel, modifier, color, alignment and overflow are left null or 0, so
        // they come from the library defaults and the style.
        TextKt.l(
            text,
            null,
            0L,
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
            current,
            p1,
            199680,
            0,
            65494
        )
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    }
}
