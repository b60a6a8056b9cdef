/*
 * Draws the referral earnings card from the screen state: a full-width padded column holds a row
 * with the pending credit amount and its label, a divider framed by spacers, and a row with the
 * earned credit amount and its label. Each layout node is emitted by hand in the same sequence:
 * build the measure policy, read the key hash, locals and materialized modifier, start a reusable
 * node, create or reuse it, set its properties, emit the children, then close it with endNode.
 * Both rows are nested inside the column, so node starts and ends must stay balanced in that
 * order.
 */
package com.zalrelin.messenger.referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DividerKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import kotlin.jvm.functions.Function2

internal class ReferralEarningsContent(
    private val screenState: ViewModel.Main,
) : Function2<Composer, Int, Unit> {
    /**
     * Builds the whole card in one pass on the given composer; the flags argument only decides
     * skipping and is passed to the trace event.
     */
    fun renderEarningsCard(composer: Composer, i: Int) {
        // If skipping is allowed and the flags show no change, the card group is left as it was
        // and no node is started, so no endNode calls follow.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-379407654, i, -1, "com.zalrelin.messenger.referral.ReferralProgramMain.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReferralProgramFragmentScreen.kt:453)")
        }
        val modifier = Modifier
        // The card fills the width and is inset 24dp top and bottom and 16dp left and right; the
        // plain base modifier is reused later for the rows and spacers, without this padding.
        val paddedModifier = modifier.fillMaxWidth().padding(vertical = 24.dp, horizontal = 16.dp)
        val arrangement = Arrangement
        val verticalArrangement = arrangement.c()
        val alignment = Alignment
        val horizontalAlignment = alignment.g()
        val main = this.screenState
        // Emit the outer column node
        val measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(paddedModifier)
        val factory = ComposeUiNode.Constructor
        // Emitting a node needs an applier; without one, invalidApplier is called before any node
        // is started.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a fresh node is built from the factory; on recomposition the node
        // already at this position is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is remembered in the slot table and pushed to the node only when inserting
        // or when it differs from the remembered one, so an unchanged hash on recomposition costs
        // no node update.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        // The modifier was materialized before the node started and is applied last, after the
        // measure policy, locals and key hash.
        updater.set(materializedModifier, ComposeUiNode.SetModifier)
        val columnScopeInstance = ColumnScopeInstance
        // Emit the row with the pending credits
        val pendingRowModifier = modifier.fillMaxWidth()
        // Each row uses a different Alignment member from the column and only fills the width,
        // with no padding.
        val pendingRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.c(), alignment.i(), composer, 54)
        val pendingRowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val pendingRowLocalMap = composer.currentCompositionLocalMap
        val pendingRowMaterializedModifier = composer.materializeModifier(pendingRowModifier)
        val pendingRowFactory = ComposeUiNode.Constructor
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(pendingRowFactory)
        } else {
            composer.useNode()
        }
        val pendingRowUpdater = Updater<ComposeUiNode>(composer)
        pendingRowUpdater.set(pendingRowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        pendingRowUpdater.set(pendingRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val pendingRowSetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != pendingRowCompositeKeyHash) {
            composer.updateRememberedValue(pendingRowCompositeKeyHash)
            composer.apply(pendingRowCompositeKeyHash, pendingRowSetCompositeKeyHash)
        }
        pendingRowUpdater.set(pendingRowMaterializedModifier, ComposeUiNode.SetModifier)
        val rowScopeInstance = RowScopeInstance
        // The pending amount is formatted through the usd string resource with pendingCredits as
        // its single argument and drawn in the amount style with the normal text color; an 8dp
        // spacer follows before the label.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.usd, arrayOf(main.referralMetadata.pendingCredits), composer, 70), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SpruceTextStyleProvider.getTextStyle(composer, 6).amount.copy(color = SpruceColorProvider.getColors(composer, 6).textColor), composer, 0, 0, 65534)
        SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
        TextKt.Text(StringResources_androidKt.stringResource(R.string.pending_credits, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SpruceTextStyleProvider.getTextStyle(composer, 6).body.copy(color = SpruceColorProvider.getColors(composer, 6).textColor), composer, 0, 0, 65534)
        // Closes the pending row; every startReusableNode needs exactly one endNode, and dropping
        // this one would nest the divider and the earned row inside the pending row.
        composer.endNode()
        // With a 24dp spacer on each side, the divider sits 24dp from each row, so the rows are
        // 48dp apart plus the divider's own height.
        SpacerKt.Spacer(modifier.height(24.dp), composer, 6)
        DividerKt.Divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
        SpacerKt.Spacer(modifier.height(24.dp), composer, 6)
        // Emit the row with the earned credits
        val earnedRowModifier = modifier.fillMaxWidth()
        val earnedRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.c(), alignment.i(), composer, 54)
        val earnedRowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val earnedRowLocalMap = composer.currentCompositionLocalMap
        val earnedRowMaterializedModifier = composer.materializeModifier(earnedRowModifier)
        val earnedRowFactory = ComposeUiNode.Constructor
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(earnedRowFactory)
        } else {
            composer.useNode()
        }
        val earnedRowUpdater = Updater<ComposeUiNode>(composer)
        earnedRowUpdater.set(earnedRowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        earnedRowUpdater.set(earnedRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val earnedRowSetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != earnedRowCompositeKeyHash) {
            composer.updateRememberedValue(earnedRowCompositeKeyHash)
            composer.apply(earnedRowCompositeKeyHash, earnedRowSetCompositeKeyHash)
        }
        earnedRowUpdater.set(earnedRowMaterializedModifier, ComposeUiNode.SetModifier)
        // The earned amount uses the same amount style as the pending one but the highlight color,
        // which sets it apart from the pending figure.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.usd, arrayOf(main.referralMetadata.earnedCredits), composer, 70), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SpruceTextStyleProvider.getTextStyle(composer, 6).amount.copy(color = SpruceColorProvider.getColors(composer, 6).highlightColor), composer, 0, 0, 65534)
        SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
        TextKt.Text(StringResources_androidKt.stringResource(R.string.earned_credits, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SpruceTextStyleProvider.getTextStyle(composer, 6).body.copy(color = SpruceColorProvider.getColors(composer, 6).textColor), composer, 0, 0, 65534)
        // The first endNode closes the earned row and the second closes the outer column, matching
        // the two starts still open here.
        composer.endNode()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        renderEarningsCard(composer, i)
    }
}
