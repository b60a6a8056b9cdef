/*
 * Emits a lazy-list row, built directly as a layout node, whose column holds a cardTopItem filled
 * by getInternalNotesLabelLambda and then a Divider. The node steps share one order: open or reuse
 * the node, set the measure policy, composition locals, key hash and modifier, emit children, then
 * close it.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.cardTopItem

internal object NotificationSettingsLazyItemColumn : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = ItemContent(p1, p2, p3)

    fun ItemContent(item: LazyItemScope, composer: Composer, changed: Int) {
        // changed = 0x30 masks to 0x10, so the row can be skipped; changed = 0x50 masks to 0x50,
        // so it recomposes.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1962707350, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-18.<anonymous> (NotificationSettingsFragmentScreen.kt:505)")
        }
        val columnModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        // A Top arrangement with Start alignment stacks the card above the divider with both
        // aligned to the leading edge.
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        // materializeModifier resolves the padded full-width modifier against this composition
        // before it is set on the node.
        val materializedModifier = composer.materializeModifier(columnModifier)
        val nodeFactory = ComposeUiNode.Companion
        val factory = nodeFactory.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        // startReusableNode must come before createNode or useNode. Creating happens only while
        // inserting; otherwise the node already in the slot table is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, nodeFactory.SetResolvedCompositionLocals)
        val setCompositeKeyHash = nodeFactory.SetCompositeKeyHash
        // On first insertion the hash is always applied. Later it is applied only when it no
        // longer matches the remembered value, which the call below then stores.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, nodeFactory.SetModifier)
        // The card is emitted while the node is open, so it becomes the column's first child; its
        // content comes from the internal-notes label lambda.
        cardTopItem(Modifier.padding(16.dp), 0L, 0f, 0f, false, 0f, NotificationSettingsFragmentScreenKt.INSTANCE.getInternalNotesLabelLambda(), composer, 1572870, 62)
        Divider(null, 0L, 0f, 0f, composer, 0, 15)
        // endNode pairs with startReusableNode and must follow the last child emitted above.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
