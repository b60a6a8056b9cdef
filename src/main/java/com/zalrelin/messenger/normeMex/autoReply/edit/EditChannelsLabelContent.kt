/*
 * Renders the channel-button label as full-width text in the theme's body style and accent color.
 * It picks the edit_channels string when the screen state already has selected channels, and
 * select_channels otherwise.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import n1.g_2
import p1.i3_2
import theme.AppColorProvider
import theme.AppTextStyleProvider

/**
 * Label of the channels button: edit when channels exist, select otherwise
 */
internal class EditChannelsLabelContent(private val screenState: ScreenState) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-935941985, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditAutoReplyFragmentScreen.kt:728)")
            }
            // The == true test treats a null selectedChannels the same as an empty one. A null or
            // empty list shows select_channels, while a list with two channels shows
            // edit_channels.
            val text = if (
                screenState.normeMexData.selectedChannels?.isNotEmpty() == true
            ) {
                // Each branch opens its own group with a distinct key and closes it with
                // composer.R() inside also, after the string is read. This keeps the X and R calls
                // paired whichever branch runs.
                composer.X(1435065695)
                g_2.b(R.string.edit_channels, composer, 6).also {
                    composer.R()
                }
            } else {
                composer.X(1434940765)
                g_2.b(R.string.select_channels, composer, 6).also {
                    composer.R()
                }
            }
            TextKt.l(
                text,
                SizeKt.h(Modifier.f, 0.0f, 1, null),
                0L, 0L,
                null, null,
                null, 0L, null,
                null, 0L, 0, false,
                0, 0, null,
                i3_2.e(
                    AppTextStyleProvider.getTextStyle(composer, 6).body,
                    AppColorProvider.getColors(composer, 6).accent,
                    0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0,
                    0, 0L, null, null, null, 0, 0,
                    null, 16777214, null
                ),
                composer, 48, 0, 65532
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }

}
