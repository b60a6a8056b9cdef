/*
 * Composes the screen title inside a column layout node that it builds itself. It first reads a
 * column measure policy, the composite key hash, the current composition locals and the
 * materialized modifier. It then creates or reuses a ComposeUiNode and hands each value to
 * Updater.e or the updater with the matching ComposeUiNode setter. Finally it emits the title Text
 * as the node's child and closes the node. BottomBarLambda passes this body as the first slot of
 * the app bar.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import a2.w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import n1.g_2
import app.theme.SpruceColorProvider
import y1.v_2

internal object HeaderTitleLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                1702700292,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-6.<anonymous> (AiTranscriptionSettingsScreen.kt:173)",
            )

            // Inlined column layout node that holds the title text.
            val modifier = SizeKt.h(Modifier, 0.0f, 1, null)
            // The measure policy, key hash, locals and modifier are all read before
            // startReusableNode, while the composer is still positioned outside the new node.
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.i(), Alignment.Companion.k(), composer, 0)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.e(composer, modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val factory = nodeCompanion.Constructor
            // Without an applier no node can be created, so invalidApplier stops composition with
            // an error instead of going on.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition at this spot, inserting is true and a new node is made from
            // the ComposeUiNode constructor. Later compositions reuse the existing node with
            // useNode.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater.b(composer)
            // Measure policy, composition locals and, further down, the modifier are handed to
            // Updater.e together with the setter for each one.
            Updater.e(updater, measurePolicy, nodeCompanion.SetMeasurePolicy)
            Updater.e(updater, localMap, nodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = nodeCompanion.SetCompositeKeyHash
            // The hash setter runs only when the node is new or the stored hash differs. For
            // example, a recomposition with the same key hash makes no setter call.
            if (updater.inserting || updater.rememberedValue() != hashCode) {
                updater.updateRememberedValue(hashCode)
                updater.apply(hashCode, setCompositeKeyHash)
            }
            Updater.e(updater, materializedModifier, nodeCompanion.SetModifier)
            // Title text from R.string.ai_transcription_and_summarization, drawn in the theme's
            // primary text color with the size from w_2.i(20) and the weight from
            // FontWeight.Companion.h().
            val title = g_2.b(R.string.ai_transcription_and_summarization, composer, 6)
            val fontWeight = FontWeight.Companion.h()
            val fontSize = w_2.i(20)
            TextKt.Text(
                title,
                null,
                SpruceColorProvider.instance.getColors(composer, 6).textPrimary(),
                fontSize,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                v_2.a.b(),
                false,
                1,
                0,
                null,
                null,
                composer,
                199680,
                3120,
                120786,
            )
            // Closes the node opened by startReusableNode. The Text is emitted before this call so
            // that it becomes the column's child, and moving it below would place it outside the
            // column.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
    }
}
