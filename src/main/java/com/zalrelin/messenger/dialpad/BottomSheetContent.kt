/*
 * Supplies the body of a column-scoped sheet: a spacer, then the content of the optional
 * bottomSheet. That content gets a callback that launches a coroutine in scope calling m() on the
 * given ModalBottomSheetState. The bottomSheet, scope and state are fixed at construction and
 * shared by every call. invoke only forwards to Content.
 */
package com.zalrelin.messenger.dialpad

import a2.h_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import app.call.keypad.BottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetContent(
    private val bottomSheet: BottomSheet?,
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The work is launched in scope, so the callback returns at once and m() runs later in that
     * coroutine.
     */
    private fun showBottomSheet(
        scope: CoroutineScope,
        state: ModalBottomSheetState,
    ) {
        scope.launch {
            state.m()
        }
    }

    fun Content(
        it: ColumnScope,
        composer: Composer,
        i: Int,
    ) {
        // Passes only when the bits under mask 0x51 are exactly 0x10. For example, i = 0x12 masks
        // to 0x10 and goes on to the composer.j() check, while i = 0x11 masks to 0x11 and always
        // emits.
        if (((i and 0x51) xor 0x10) == 0) {
            if (composer.j()) {
                composer.N()
                return
            }
        }
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.Y(
                418782374,
                i,
                -1,
                "com.zalrelin.messenger.dialpad.DialpadContent.<anonymous>.<anonymous>.<anonymous> (DialpadScreen.kt:637)",
            )
        }
        SpacerKt.a(SizeKt.i(Modifier.f, h_2.l(1.0f)), composer, 6)
        val bottomSheet = bottomSheet
        // A null bottomSheet leaves only the spacer, and the show callback is never handed out.
        bottomSheet?.Content({ showBottomSheet(scope, state) }, composer, 0)
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.X()
        }
    }

    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        i: Int,
    ) {
        Content(it, composer, i)
    }
}
