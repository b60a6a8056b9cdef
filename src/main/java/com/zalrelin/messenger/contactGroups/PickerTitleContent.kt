/*
 * Draws the picker's top-bar title inside a column layout node: [title] when it is non-null,
 * otherwise a string resource. An empty but non-null title is shown as is, because the fallback
 * applies only to null. Content skips the whole pass when the change flags and the composer allow
 * it. Otherwise it opens the node, sets the measure policy, locals, hash and modifier, then emits
 * the text. invoke forwards the composer and flags to Content.
 */
package com.zalrelin.messenger.contactGroups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.rb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.h_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import theme.ColorProvider

/**
 * Title slot of the picker's top bar: a single line showing [title], or the "select" string
 * when no title is given.
 */
internal class PickerTitleContent(
    private val title: String?,
) : Function2<Composer, Int, Unit> {
    /**
     * Returns early without tracing when skipped, so traceEventStart and traceEventEnd always come
     * in pairs.
     */
    fun Content(composer: Composer, changed: Int) {
        // Mask 0x0b keeps bits 1, 2 and 8. For example, changed = 2 skips when the composer is
        // skipping. Changed = 3 has bit 1 set, so the body runs.
        if ((changed and 0x0000000b) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1514363282,
                changed,
                -1,
                "com.zalrelin.messenger.contactGroups.ContactGroupsPickerScreen.<anonymous>.<anonymous> (ContactGroupsPickerScreen.kt:163)"
            )
        }
        val modifier = x2_2.h(Modifier, 0.0f, 1, null)
        // Column layout node holding the title text.
        val measurePolicy = androidx.compose.foundation.layout.v_2.a(
            Arrangement.i(),
            Alignment.k(),
            composer,
            0
        )
        val compositeKeyHash = h_2.b(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The first composition creates the column node. Later passes reuse it from the slot
        // table.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The hash is applied only on insertion or when it differs, so an unchanged position
        // causes no extra work.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        updater.set(materialized, ComposeUiNode.SetModifier)
        // The resource lookup runs only when title is null. The replace group keeps the slots
        // after it aligned whichever branch is taken.
        composer.startReplaceGroup(-588880539)
        val text = title ?: n1.g_2.b(R.string.select, composer, 6)
        composer.endReplaceGroup()
        // Color comes from ColorProvider's titleText, and the size is fixed at 20 sp. The text is
        // limited to a single line.
        rb_2.l(
            text,
            null,
            ColorProvider.getColors(composer, 6).titleText,
            20.sp,
            null,
            FontWeight.h(),
            null,
            0L,
            null,
            null,
            0L,
            TextOverflow.b(),
            false,
            1,
            0,
            null,
            null,
            composer,
            199680,
            3120,
            120786
        )
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }
}
