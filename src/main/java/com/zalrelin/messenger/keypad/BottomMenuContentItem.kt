/*
 * Renders one bottom-menu grid cell, choosing in order: a MainMenuItem for a non-null menu item,
 * then the supplied content composable, then a spacer. Because the menu item is checked first,
 * content is never shown while menuItem is set. Each branch is wrapped in its own p2.X call with a
 * distinct constant and closed with p2.R, and the same pairing is kept in all three branches.
 */
package com.zalrelin.messenger.keypad

import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier

internal class BottomMenuContentItem(
    private val menuItem: MenuItem?,
    private val content: ((Composer, Int) -> Unit)?
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyGridItemScope, p2: Composer, p3: Int) {
        var `$changed` = p3
        // Skipped only when nothing changed and the composer allows skipping
        if ((p3 and 81) != 16 || !p2.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    1775465158,
                    `$changed`,
                    -1,
                    "com.zalrelin.messenger.keypad.BottomMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Keypad.kt:517)"
                )
            }
            when {
                // Checked before content, so setting both fields still renders the menu item; with
                // both null the spacer branch runs.
                menuItem != null -> {
                    p2.X(-728126726)
                    MainMenuItem(menuItem, p2, 0)
                    p2.R()
                }

                content != null -> {
                    p2.X(-728015560)
                    // The content composable is called with 0 as its change flags, whatever flags
                    // this cell received.
                    content.invoke(p2, 0)
                    p2.R()
                }

                else -> {
                    p2.X(-727942183)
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
