/*
 * Emits one lazy-list row: a full-width column with 16dp horizontal padding, built directly as a
 * layout node. It holds a cardTopItem whose content comes from getBottomLabelLambda, followed by a
 * Divider. Node creation, property updates and children must run in the order shown, between
 * startReusableNode and endNode.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.cardTopItem

internal object NotificationSettingsButtonItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = ItemContent(p1, p2, p3)

    fun ItemContent(item: LazyItemScope, composer: Composer, changed: Int) {
        // For changed = 0x10 or 0x30 the masked value is 0x10, so the row is skipped when the
        // composer allows it. For changed = 0x11 it is 0x11, and the row always recomposes.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1684623864, changed, -1,
                "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-9.<anonymous> (NotificationSettingsFragmentScreen.kt:243)")
        }
        // fillMaxWidth is applied before the horizontal padding, so the padding is taken from
        // inside the full width.
        val columnModifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        val p: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // Despite its name, modifier holds the composite key hash as an Int, the type
        // SetCompositeKeyHash takes.
        val modifier: Int = currentCompositeKeyHashCode(composer, 0).hashCode()
        val compositionContext: CompositionLocalMap = composer.currentCompositionLocalMap
        val modifier2: Modifier = composer.materializeModifier(columnModifier)
        val nodeFactory: ComposeUiNode.Companion = ComposeUiNode.Companion
        val factory: () -> ComposeUiNode = nodeFactory.Constructor
        // The node can only be built with an applier attached, so a missing applier is reported
        // before any node operation.
        if (composer.applier == null) {
            invalidApplier()
        }
        // On first composition a new ComposeUiNode is created; on later passes the existing node
        // is reused, so its state carries across recompositions.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(p, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(compositionContext, nodeFactory.SetResolvedCompositionLocals)
        val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit = nodeFactory.SetCompositeKeyHash
        // Short-circuit order matters here: while inserting, rememberedValue is never read. After
        // that, the hash is applied again only when the stored value differs, so an unchanged hash
        // costs no node update.
        if (composer.inserting || composer.rememberedValue() != modifier) {
            composer.updateRememberedValue(modifier)
            composer.apply(modifier, setCompositeKeyHash)
        }
        // The modifier is set last, after the measure policy and the composition locals it may
        // read have been set on the node.
        Updater<ComposeUiNode>(composer).set(modifier2, nodeFactory.SetModifier)
        val columnScope: ColumnScopeInstance = ColumnScopeInstance
        // The card and divider are emitted while this node is open, so they become its children
        // and stack top to bottom under the column policy.
        cardTopItem(Modifier.padding(16.dp), 0L, 0.0f, 0.0f, false,
            0.0f,
            NotificationSettingsFragmentScreenKt.INSTANCE.getBottomLabelLambda(),
            composer,
            1572870,
            62)
        Divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
        // endNode closes the node opened by startReusableNode; any child emitted after this point
        // would land in the parent instead.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
