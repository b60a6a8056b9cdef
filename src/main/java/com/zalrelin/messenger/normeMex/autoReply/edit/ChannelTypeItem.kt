/*
 * Emits one lazy-list item for a channel type: a box laid out with BoxKt.i and a padded modifier,
 * holding a cardMiddleItem whose content is a ChannelTypeContent for the same channelType. The
 * node setup follows a fixed order. The measure policy, local map and modifier are computed first,
 * then composer.g() chooses between composer.G(constructor) and composer.u(), and then Updater.e
 * applies the policy, map and modifier before the card is emitted. The body ends with
 * composer.x(), matching the composer.J() before the node setup.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.composeables.CardKt

/**
 * Lazy list item with a card header for a channel type
 */
internal class ChannelTypeItem(private val channelType: ChannelType) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(thisItem: LazyItemScope, composer: Composer, changed: Int) {
        // Here the mask is 81 and the skip value is 16. changed = 16 yields 16 and 81 = 16, so
        // composer.j() decides. changed = 17 yields 17 and 81 = 17, so the body runs.
        if (changed and 81 != 16 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1964452158, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditAutoReplyFragmentScreen.kt:675)")
            }
            val companion = Modifier.f
            val modifier = PaddingKt.p(companion, a2.h_2.l(16f), 0.0f, 2, null)
            val boxMeasurePolicy = BoxKt.i(Alignment.a.o(), false)
            val keyHash = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materialized = ComposedModifierKt.e(composer, modifier)
            val nodeCompanion = ComposeUiNode.i
            val constructor = nodeCompanion.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(constructor)
            } else {
                composer.u()
            }
            val boxUpdater = Updater.b(composer)
            Updater.e(boxUpdater, boxMeasurePolicy, nodeCompanion.e())
            Updater.e(boxUpdater, localMap, nodeCompanion.g())
            val setKeyHash = nodeCompanion.b()
            // The key hash is written only when boxUpdater.g() is true or the stored value from
            // boxUpdater.D() differs from keyHash, so an unchanged hash causes no write.
            if (boxUpdater.g() || boxUpdater.D() != keyHash) {
                boxUpdater.v(keyHash)
                boxUpdater.o(keyHash, setKeyHash)
            }
            Updater.e(boxUpdater, materialized, nodeCompanion.f())
            // The key 1717684596 passed with ChannelTypeContent is the same value that
            // ChannelTypeContent passes to ComposerKt.Y.
            CardKt.cardMiddleItem(
                PaddingKt.p(
                    companion,
                    a2.h_2.l(16f),
                    0.0f, 2, null
                ), 0L, 0.0f,
                v0.h_2.e(
                    1717684596,
                    true,
                    ChannelTypeContent(channelType), composer, 54
                ), composer, 3078, 6
            )
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }

}
