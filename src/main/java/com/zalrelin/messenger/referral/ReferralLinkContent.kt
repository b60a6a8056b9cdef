/*
 * Draws the referral link card from the screen state: a full-width padded column with a heading
 * label and, below it, the referral link text from referralMetadata. The column node is emitted by
 * hand with the same start, set-properties and endNode sequence as the earnings card, and holds
 * the two texts and a spacer as its children.
 */
package com.zalrelin.messenger.referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

internal class ReferralLinkContent(
    private val screenState: ViewModel.Main,
) : Function2<Composer, Int, Unit> {
    /**
     * Emits the column and its three children in one pass; the flags only steer skipping and
     * tracing.
     */
    fun renderLinkCard(composer: Composer, i: Int) {
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-150763087, i, -1, "com.zalrelin.messenger.referral.ReferralProgramMain.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReferralProgramFragmentScreen.kt:279)")
        }
        val modifier = Modifier
        // The card fills the width with 20dp padding at top and bottom and 24dp at left and right,
        // a different inset from the earnings card.
        val paddedModifier = modifier.fillMaxWidth().padding(vertical = 20.dp, horizontal = 24.dp)
        val verticalArrangement = Arrangement.c()
        val horizontalAlignment = Alignment.g()
        val main = this.screenState
        // Emit the column node that holds the label and the link
        val measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(paddedModifier)
        val factory = ComposeUiNode.Constructor
        // A node can be emitted only when an applier is present; otherwise invalidApplier is
        // called first.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // Insert mode builds a new node from the factory; recomposition reuses the node already in
        // this slot.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node on insert or when it no longer matches the
        // remembered value, which avoids a node update when the hash is unchanged.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        updater.set(materializedModifier, ComposeUiNode.SetModifier)
        val columnScopeInstance = ColumnScopeInstance
        TextKt.Text(StringResources_androidKt.stringResource(R.string.your_unique_referral_link, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SpruceTextStyleProvider.getTextStyle(composer, 6).heading.copy(color = SpruceColorProvider.getColors(composer, 6).textColor), composer, 0, 0, 65534)
        // 8dp of space separates the heading from the link.
        SpacerKt.Spacer(modifier.height(8.dp), composer, 6)
        // The link string is shown as given, in the body style, with no formatting or click
        // handling.
        TextKt.Text(main.referralMetadata.referralLink, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SpruceTextStyleProvider.getTextStyle(composer, 6).body.copy(color = SpruceColorProvider.getColors(composer, 6).textColor), composer, 0, 0, 65534)
        // Closes the column started above; it must pair with startReusableNode, or later siblings
        // would land inside this card.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        renderLinkCard(composer, i)
    }
}
