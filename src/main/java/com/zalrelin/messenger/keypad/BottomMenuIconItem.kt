/*
 * Renders one bottom-menu grid cell as a SideMenuItem when a menu item is given, or as a spacer
 * otherwise. Unlike BottomMenuContentItem, it has no content fallback.
 */
package com.zalrelin.messenger.keypad

import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier

internal class BottomMenuIconItem(
    private val menuItem: MenuItem?
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyGridItemScope, p2: Composer, p3: Int) {
        var `$changed` = p3
        // Skipped only when nothing changed and the composer allows skipping
        if ((p3 and 81) != 16 || !p2.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -502079971,
                    `$changed`,
                    -1,
                    "com.zalrelin.messenger.keypad.BottomMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Keypad.kt:510)"
                )
            }
            // A null menuItem always leads to the spacer branch, which uses its own X constant so
            // the two branches stay apart.
            if (menuItem != null) {
                p2.X(-728341990)
                SideMenuItem(menuItem, p2, 0)
                p2.R()
            } else {
                p2.X(-728270535)
                SpacerKt.a(Modifier.f, p2, 6)
                p2.R()
            }
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            p2.N()
        }
    }
}
