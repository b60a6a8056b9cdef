/*
 * Draws the "notifications" title in a full-width column node built directly through the composer.
 * It sets measure policy, locals, key hash and modifier, then emits a 20sp themed Text as the
 * single child before closing the node.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.ThemeColorProvider
import com.zalrelin.messenger.R

internal object NotificationsTitleText : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) = Content(p1, p2)

    fun Content(composer: Composer, changed: Int) {
        // changed = 2 masks to 2 and may skip; changed = 0 masks to 0 and recomposes.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1133245667, changed, -1, "com.zalrelin.messenger.notificationSettings.ComposableSingletons\$NotificationSettingsFragmentScreenKt.lambda-2.<anonymous> (NotificationSettingsFragmentScreen.kt:123)")
        }
        // fillMaxWidth makes the column span its parent, so the Start-aligned text sits at the
        // leading edge of the full width.
        val columnModifier = Modifier.fillMaxWidth()
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // hashCode converts the composite key hash into the Int form passed to
        // SetCompositeKeyHash.
        val compositeKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(columnModifier)
        val nodeFactory = ComposeUiNode.Companion
        val factory = nodeFactory.Constructor
        // All node operations need an applier, so a missing one is reported before the node is
        // started.
        if (composer.applier == null) {
            invalidApplier()
        }
        // A node is created only while inserting; otherwise the existing node is reused, keeping
        // its state.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, nodeFactory.SetResolvedCompositionLocals)
        val setCompositeKeyHash = nodeFactory.SetCompositeKeyHash
        // Inserting always applies the hash without reading rememberedValue. Later passes apply it
        // only when it changed, storing the new value first.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, nodeFactory.SetModifier)
        // The text colour is read from ThemeColorProvider's textColor during composition, at 20sp
        // with the weight from FontWeight.Companion.h(); the other arguments stay at their zero or
        // null values.
        Text(stringResource(R.string.notifications, composer, 6), null, ThemeColorProvider.INSTANCE.getColors(composer, 6).getTextColor(), 20.sp, null, FontWeight.Companion.h(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        // endNode closes the column opened above; the Text before it is the column's only child.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
