/*
 * Emits a button that runs the onClick given at construction and shows
 * DialpadScreenComposables.backButtonContent. invoke forwards to Content, which returns without
 * emitting when the mask test on i passes and composer.j() is true.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.material.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal class DialpadBackButton(
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    fun Content(
        composer: Composer,
        i: Int,
    ) {
        // Passes only when the bits under mask 0xB are exactly 0x2. For example, i = 0x2 passes,
        // while i = 0x1 masks to 0x1 and always emits the button.
        if (((i and 0xB) xor 0x2) == 0) {
            if (composer.j()) {
                composer.N()
                return
            }
        }
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.Y(
                -1821107035,
                i,
                -1,
                "com.zalrelin.messenger.dialpad.DialpadContent.<anonymous>.<anonymous>.<anonymous> (DialpadScreen.kt:623)",
            )
        }
        // Only onClick and the content slot get real values; every other argument is null or
        // false. The same lambda instance is passed on each call, because it is a constructor
        // field.
        ButtonKt.h(
            onClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            DialpadScreenComposables.backButtonContent,
            composer,
            805306368,
            510,
        )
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
