/*
 * Draws one menu item inside a bottom sheet as Compose content. It works out change flags for the
 * item, returns early when the skip test passes, and otherwise draws MenuItem with h_2.l(22) as
 * bottom padding and the stored onClick.
 */
package com.zalrelin.messenger.audioCall.ui

import a2.h_2
import androidx.compose.foundation.layout.r
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier

internal class SheetItemContent(
    private val onClick: (() -> Unit) -> Unit,
) : Function3<MenuItemData, Composer, Int, Unit> {
    override fun invoke(
        item: MenuItemData,
        composer: Composer,
        changed: Int,
    ) {
        // If the caller left the low bits (0x0E) of changed unset, 4 or 2 is OR-ed in depending on
        // composer.W(item). These item bits then move up three places for MenuItem: changed=4
        // gives (4 shl 3) and 0x70 = 0x20, and OR 0x6186 gives 0x61A6.
        if ((changed and 0x0E) == 0) {
            changed or (if (composer.W(item)) 4 else 2)
        } else {
            changed
        }.let { changed ->
            if ((changed and 0x5b) == 0x12 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(1359670179, changed, -1, "com.zalrelin.messenger.audioCall.ui.SoftphoneMain.<anonymous>.<anonymous>.<anonymous> (AudioCallScreen.kt:1235)")
            }
            // The fourth argument is left to its default (mask 8)
            MenuItem(
                Modifier.r(bottom = h_2.l(22)),
                item,
                true,
                false,
                true,
                onClick,
                composer,
                changed shl 3 and 0x70 or 0x6186,
                8,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }
}
