/*
 * Draws the list's header item by calling NotAdminBanner with the given onDismiss and then
 * ListDivider, on the same composer.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.lazy.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.notificationSettings.ListDivider

/**
 * Renders the list header item: a banner followed by a divider.
 */
internal class ListHeaderContent(private val onDismiss: () -> Unit) : Function3<g_2, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$item`: g_2,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // When the flags masked with 0x51 equal exactly 16 and j() is true, N is called and
        // nothing is drawn. Flags of 17 never meet this test, so they always draw.
        if ((`$changed` and 0x51) == 16 && `$composer`.j()) {
            `$composer`.N()
            return
        }
        if (ComposerKt.P()) {
            ComposerKt.Y(
                -2019182722,
                `$changed`,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Composeables.kt:464)",
            )
        }
        NotAdminBanner(onDismiss, `$composer`, 0)
        ListDivider(`$composer`, 0)
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    }
}
