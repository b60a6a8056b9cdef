/*
 * Draws one lazy-list row with the label for a ChannelType as a header inside a middle card. The
 * class is itself a composable function that takes a LazyItemScope, so an instance can be passed
 * wherever a lazy item's content lambda is expected.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.normeMex.autoReply.edit.EndpointHeader
import com.zalrelin.messenger.normeMex.autoReply.edit.labelRes as channelTypeLabelRes
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.composeables.CardMiddleItemWithBackground as cardMiddleItemWithBackground

internal class ChannelTypeItemContent(
    private val type: ChannelType,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The card's own modifier adds a further 16.dp of horizontal padding on top of the
            // Box's 16.dp.
            cardMiddleItemWithBackground(Modifier.padding(horizontal = 16.dp)) {
                // labelRes is imported under an alias, so the title resource comes from the
                // ChannelType extension in the edit package.
                EndpointHeader(titleRes = type.channelTypeLabelRes())
            }
        }
    }
}
