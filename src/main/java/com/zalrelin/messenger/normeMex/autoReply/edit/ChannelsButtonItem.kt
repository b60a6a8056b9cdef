/*
 * Emits the lazy-list item that opens channel selection: a full-width padded column holding a
 * divider and a card built by cardBottomItem, followed by a spacer. The card's label comes from
 * EditChannelsLabelContent. The click lambda given to ClickableKt.j is kept in a composition slot,
 * so the same instance is passed while onClick is unchanged, and it forwards to onClick through
 * invokeAction. The column is configured through Updater.e and ended with composer.x() before the
 * spacer is emitted, so the spacer follows the column rather than sitting inside it.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import com.zalrelin.messenger.composeables.CardKt

/**
 * Button to select Channels
 */
internal class ChannelsButtonItem(
    private val onClick: () -> Unit,
    private val screenState: ScreenState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Its only caller is the remembered click lambda, and it adds nothing beyond calling action.
     */
    private fun invokeAction(action: () -> Unit) = action()

    override fun invoke(thisItem: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 81 != 16 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-915390583, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditAutoReplyFragmentScreen.kt:715)")
            }
            val companion = Modifier.f
            val modifier = PaddingKt.p(
                SizeKt.h(companion, 0.0f, 1, null),
                a2.h_2.l(16f),
                0.0f, 2, null
            )
            // Copying onClick into a local makes the value checked by composer.W the same one that
            // the new lambda captures.
            val action = onClick
            val columnMeasurePolicy = ColumnKt.a(Arrangement.a.i(), Alignment.a.k(), composer, 0)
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
            val columnUpdater = Updater.b(composer)
            Updater.e(columnUpdater, columnMeasurePolicy, nodeCompanion.e())
            Updater.e(columnUpdater, localMap, nodeCompanion.g())
            val setKeyHash = nodeCompanion.b()
            if (columnUpdater.g() || columnUpdater.D() != keyHash) {
                columnUpdater.v(keyHash)
                columnUpdater.o(keyHash, setKeyHash)
            }
            Updater.e(columnUpdater, materialized, nodeCompanion.f())
            // The divider is the first child emitted in the column, above the card.
            DividerKt.b(
                null, 0L,
                0.0f, 0.0f,
                composer,
                0, 15
            )
            // Click handler is remembered and recreated only when the action instance changes
            composer.X(-965264400)
            val actionChanged = composer.W(action)
            var remembered = composer.D()
            // When the slot still holds Composer.a.a(), a lambda is stored even if
            // composer.W(action) returned false.
            if (actionChanged || remembered == Composer.a.a()) {
                remembered = { invokeAction(action) }
                composer.v(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = remembered as () -> Unit
            composer.R()
            // The content key -935941985 is the same value that EditChannelsLabelContent passes to
            // ComposerKt.Y.
            CardKt.cardBottomItem(
                PaddingKt.n(
                    ClickableKt.j(
                        companion,
                        false, null, null, null,
                        clickAction, 15, null
                    ),
                    a2.h_2.l(16f)
                ), 0L, 0.0f,
                0.0f, false, v0.h_2.e(
                    -935941985,
                    true,
                    EditChannelsLabelContent(
                        screenState
                    ), composer, 54
                ),
                composer, 196608, 30
            )
            composer.x()
            SpacerKt.a(
                SizeKt.i(
                    companion,
                    a2.h_2.l(16f)
                ), composer, 6
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }

}
