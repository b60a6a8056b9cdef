/*
 * Draws one in-call menu grid item. The audio entry becomes an AudioSinkMenuButton for the call's
 * output sink, and every other item becomes an InCallMenuButton whose state comes from itemStates.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zalrelin.messenger.audioCall.AudioSink
import com.zalrelin.messenger.audioCall.CallGroup

internal class SoftphoneMenuItemContent(
    private val callGroup: CallGroup,
    private val onAudioSinkClick: () -> Unit,
    private val itemStates: InCallMenuItemStates,
    private val onMenuAction: (() -> Unit) -> Unit,
    private val enabledState: State<Boolean>,
) : @Composable (MenuItemData) -> Unit {
    @Composable
    override fun invoke(item: MenuItemData) {
        if (item is InCallMenuItem.Audio) {
            // Fall back to the default sink while the call has none selected
            val audioSink = callGroup.audioSinkState.value ?: AudioSink.defaultSink()
            val enabled = enabledState.value
            AudioSinkMenuButton(
                null,
                true,
                enabled,
                audioSink,
                remember(onAudioSinkClick) { { onAudioSinkClick() } },
            )
            return
        }
        val enabled = enabledState.value
        InCallMenuButton(
            null,
            item,
            itemStates.stateOf(item as InCallMenuItem),
            enabled,
            true,
            onMenuAction,
        )
    }
}
