/*
 * Provides seven shared Compose content lambdas for a screen that edits a filter. They cover
 * Delete, Cancel and OK button labels, a title and a warning for deleting a tag condition, a back
 * navigation icon, and a Save label. Each is built once with a fixed key and tracked set to false,
 * then kept as a field, so callers always get the same instance. Every lambda checks its change
 * flags for an early exit and brackets its body with a guarded trace start and ComposerKt.X().
 * Most text lambdas recolor a theme text style through TextStyle.copy instead of setting each
 * attribute.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

import app.theme.AppColorProvider
import app.theme.AppTextStyleProvider

import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.CommonUI

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * All fields depend only on string resources and the theme providers read inside them, so none
 * hold state between compositions.
 */
object EditFilterComposables {
    /**
     * Delete label drawn in the theme's destructive color. It takes a RowScope receiver, which
     * fits the button-content slots these row lambdas are built for.
     */
    val `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            971017722,
            false,
        ) { textButton: RowScope, composer: Composer, i: Int ->
            if ((i and 0x51 == 0x10) && composer.j()) {
                // Stops early only when i has bit 0x10 set and bits 0x01 and 0x40 clear, and
                // composer.j() returns true. For example, i = 0x10 can stop here, but i = 0x50
                // cannot.
                composer.N()
                return@composableLambdaInstance
            }
            // The trace start and the ComposerKt.X() call at the end share the ComposerKt.P()
            // guard, so they either both run or both are skipped.
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    971017722,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditFilterFragmentKt.lambda-1.<anonymous> (EditFilterFragment.kt:196)",
                )
            }
            // Mask 0xfffe clears bit 0 and bit 16, so only the text and the style are passed. In
            // the copy call, 16777214 is 0xFFFFFE, which leaves only bit 0 clear, so the copied
            // button style changes its color and keeps every other attribute.
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.delete, composer, 6),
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
                TextStyle.copy(
                    AppTextStyleProvider.getTextStyle(composer, 6).button(),
                    AppColorProvider.getColors(composer, 6).destructive(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                composer,
                0,
                0,
                0xfffe,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Cancel label that differs from lambda-1 only in its string, its key and the accent color.
     */
    val `lambda-2`: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1867630340,
            false,
        ) { textButton: RowScope, composer: Composer, i: Int ->
            if ((i and 0x51 == 0x10) && composer.j()) {
                // Same early-exit rule as lambda-1: bit 0x10 set, bits 0x01 and 0x40 clear, and
                // composer.j() true.
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    -1867630340,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditFilterFragmentKt.lambda-2.<anonymous> (EditFilterFragment.kt:209)",
                )
            }
            // The copy mask 16777214 again replaces only the color, this time with the accent
            // color on the theme button style.
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.cancel, composer, 6),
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
                TextStyle.copy(
                    AppTextStyleProvider.getTextStyle(composer, 6).button(),
                    AppColorProvider.getColors(composer, 6).accent(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                composer,
                0,
                0,
                0xfffe,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Title text for the delete-tag-condition confirmation. It has no RowScope receiver, so it
     * fits a plain content slot and uses the two-argument early-exit test.
     */
    val `lambda-3`: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            261995392,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 0xb == 2) && composer.j()) {
                // For these two-argument lambdas, i must have bit 0x2 set and bits 0x1 and 0x8
                // clear. So i = 2 can exit early, but i = 3 cannot.
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    261995392,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditFilterFragmentKt.lambda-3.<anonymous> (EditFilterFragment.kt:176)",
                )
            }
            // Starts from the theme's title style rather than the button style, and the copy mask
            // replaces only its color with the primary text color.
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.delete_tag_condition_dialog_title, composer, 6),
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
                TextStyle.copy(
                    AppTextStyleProvider.getTextStyle(composer, 6).title(),
                    AppColorProvider.getColors(composer, 6).textPrimary(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                composer,
                0,
                0,
                0xfffe,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Warning text shown under the title of lambda-3, using the same early-exit rule and trace
     * bracketing.
     */
    val `lambda-4`: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1157328639,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 0xb == 2) && composer.j()) {
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    -1157328639,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditFilterFragmentKt.lambda-4.<anonymous> (EditFilterFragment.kt:183)",
                )
            }
            // Uses the theme body style with only its color changed to the primary text color; bit
            // 16 of 0xfffe is clear, so this style reaches Text.
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.delete_tag_condition_warning, composer, 6),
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
                TextStyle.copy(
                    AppTextStyleProvider.getTextStyle(composer, 6).body(),
                    AppColorProvider.getColors(composer, 6).textPrimary(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                composer,
                0,
                0,
                0xfffe,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * OK label for a RowScope slot. Unlike lambda-1 and lambda-2, it passes no style.
     */
    val `lambda-5`: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1624499744,
            false,
        ) { textButton: RowScope, composer: Composer, i: Int ->
            if ((i and 0x51 == 0x10) && composer.j()) {
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    -1624499744,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditFilterFragmentKt.lambda-5.<anonymous> (EditFilterFragment.kt:266)",
                )
            }
            // Mask 0x1fffe sets bit 16 as well as bits 1 to 15, so the style also defaults and the
            // OK text uses Text's own defaults throughout.
            TextKt.Text(
                StringResources_androidKt.stringResource(R.string.ok, composer, 6),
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
                null,
                composer,
                0,
                0,
                0x1fffe,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Back navigation icon with no arguments of its own.
     */
    val `lambda-6`: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1157536405,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 0xb == 2) && composer.j()) {
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    -1157536405,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditFilterFragmentKt.lambda-6.<anonymous> (EditFilterFragment.kt:323)",
                )
            }
            // Mask 7 sets bits 0 to 2, so the three leading NavBackIcon arguments default.
            CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Save label that sets color, size and weight directly on Text instead of copying a theme
     * style.
     */
    val `lambda-7`: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1004978504,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 0xb == 2) && composer.j()) {
                composer.N()
                return@composableLambdaInstance
            }
            if (ComposerKt.P()) {
                ComposerKt.traceEventStart(
                    -1004978504,
                    i,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditFilterFragmentKt.lambda-7.<anonymous> (EditFilterFragment.kt:314)",
                )
            }
            // The string is read into a local before Text is called, so the resource lookup
            // happens ahead of the color lookup.
            val stringResource = StringResources_androidKt.stringResource(R.string.save, composer, 6)
            // Mask 0x1ffd2 leaves bits 0, 2, 3 and 5 clear, so the text, accent color,
            // TextUnitKt.i(16) size and FontWeight.h() are passed, and all other arguments,
            // including the style, default.
            TextKt.Text(
                stringResource,
                null,
                AppColorProvider.getColors(composer, 6).accent(),
                TextUnitKt.i(16),
                null,
                FontWeight.h(),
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
                null,
                composer,
                0x30c00,
                0,
                0x1ffd2,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } as Function2<Composer, Int, Unit>
}
