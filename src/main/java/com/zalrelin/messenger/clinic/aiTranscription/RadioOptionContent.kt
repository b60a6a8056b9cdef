/*
 * Draws the label inside one radio option: the item's title, a small fixed gap, then its
 * description. Both text colours are looked up from ThemeColorProvider on every call and depend
 * only on item.enabled. An enabled item uses the primary colour for the title and the secondary
 * colour for the description. A disabled one uses the disabled colour for both. The title uses the
 * theme's title style and the description its body style, each passed together with its chosen
 * colour.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import app.theme.ThemeColorProvider
import app.theme.ThemeTextStyleProvider

/**
 * Renders the two-line title/description block of each radio option.
 * Colors track the item's enabled / disabled state.
 */
internal class RadioOptionContent(private val item: TranscriptionOptionItem) : Function3<y_2, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$GeneralRadioButtonNew`: y_2,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Same skip test as the list item lambdas: when the flags masked with 0x51 equal 16 and
        // j() is true, the method calls N and returns without drawing.
        if ((`$changed` and 0x51) == 16 && `$composer`.j()) {
            `$composer`.N()
            return
        }
        if (ComposerKt.P()) {
            ComposerKt.Y(
                -1851511269,
                `$changed`,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Composeables.kt:569)",
            )
        }
        // Both colours are settled before any text is drawn. Each lookup is placed between an X
        // call with its own constant and an R call, so the enabled and disabled paths take
        // separate branches.
        val titleColor: Long
        if (item.enabled) {
            `$composer`.X(-2052643642)
            titleColor = ThemeColorProvider.INSTANCE.getColors(`$composer`, 6).primaryTextColor()
            `$composer`.R()
        } else {
            `$composer`.X(-2052538521)
            titleColor = ThemeColorProvider.INSTANCE.getColors(`$composer`, 6).disabledTextColor()
            `$composer`.R()
        }
        // In the disabled state the description gets the same disabledTextColor as the title, so
        // only the text style tells the two lines apart.
        val descColor: Long
        if (item.enabled) {
            `$composer`.X(-2052371865)
            descColor = ThemeColorProvider.INSTANCE.getColors(`$composer`, 6).secondaryTextColor()
            `$composer`.R()
        } else {
            `$composer`.X(-2052267705)
            descColor = ThemeColorProvider.INSTANCE.getColors(`$composer`, 6).disabledTextColor()
            `$composer`.R()
        }
        // Title line: item.title with the theme's titleStyle and titleColor. Every other argument
        // is left at zero or null.
        TextKt.l(
            item.title,
            null,
            0L,
            0L,
            null,
            null,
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
            p1.i3_2.e(
                ThemeTextStyleProvider.INSTANCE.getTextStyle(
                    `$composer`,
                    6,
                ).titleStyle(),
                titleColor,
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
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777214,
                null,
            ),
            `$composer`,
            0,
            0,
            65534,
        )
        // The 4f passed here is the only layout value in this lambda and sits between the two text
        // calls.
        a3_2.a(
            SizeKt.i(
                Modifier.f,
                a2.h_2.l(
                    4f,
                ),
            ),
            `$composer`,
            6,
        )
        // Same call shape as the title, but with item.description, the body style and descColor.
        TextKt.l(
            item.description,
            null,
            0L,
            0L,
            null,
            null,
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
            p1.i3_2.e(
                ThemeTextStyleProvider.INSTANCE.getTextStyle(
                    `$composer`,
                    6,
                ).bodyStyle(),
                descColor,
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
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777214,
                null,
            ),
            `$composer`,
            0,
            0,
            65534,
        )
        // Closes the trace check opened at the top; the text calls above run whether or not
        // tracing is on.
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    }
}
