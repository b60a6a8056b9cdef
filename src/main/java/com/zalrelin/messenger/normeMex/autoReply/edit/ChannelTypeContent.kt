/*
 * Renders the header for one channel type by passing the label resource from
 * channelTypeLabelRes(channelType) to EndpointHeader. ChannelTypeItem wraps this header in a card.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.communication.network.responses.ChannelType

/**
 * Header with the label of a channel type
 */
internal class ChannelTypeContent(private val channelType: ChannelType) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless (changed and 11) equals 2 and composer.j() returns true. For
        // example, changed = 6 gives 6 and 11 = 2, so a true j() sends control to composer.N()
        // instead.
        if ((changed and 11 != 2) || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(1717684596, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditAutoReplyFragmentScreen.kt:683)")
            }
            EndpointHeader(null, channelTypeLabelRes(channelType), composer, 0, 1)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }

}
