/*
 * Holds four prebuilt composable lambdas that render fixed sample content: a column of three tag
 * rows, a tags section header, an override toggle with sample times, and the label text for an
 * outlined button. Each lambda is created once by composableLambdaInstance and kept in a field, so
 * the same instance is reused at every composition. Every body follows one order: skip when the
 * composer allows it, open a trace event if tracing runs, emit its content through the passed
 * Composer, then close the trace. Only outlinedButtonPreview is public, and it takes a RowScope
 * receiver so it can fill a button's content slot.
 */
package autoreply.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R

/**
 * A Kotlin object, so its fields are initialized once, on first access, and shared by all callers.
 */
object ComposableSingletons {

    // Column with one sample tag row per tag type, separated by 16dp spacers.
    private val chipGroupPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1254249662,
        false,
        object : Function2<Composer, Int, Unit> {
            // p1 is the active Composer and p2 holds the change flags passed in by the caller; the
            // body reads nothing else.
            override operator fun invoke(p1: Composer, p2: Int) {
                // Skips the whole group only when the masked flags equal 0x2 and the composer is
                // skipping. For example, p2 = 2 gives 2 and 0xb = 2, so the group may skip, while
                // p2 = 3 gives 3 and the body runs.
                if ((p2 and 0xb) == 0x2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // The key given here is the same one passed to composableLambdaInstance,
                        // which ties the trace event to this group; traceEventEnd further down
                        // closes it on the same path.
                        traceEventStart(
                            -1254249662,
                            p2,
                            -1,
                            "com.zalrelin.messenger.normeMex.autoReply.composeables.ComposableSingletons\$ComposeablesKt.lambda-1.<anonymous> (Composeables.kt:51)"
                        )
                    }
                    val modifier = Modifier
                    // Measures children top to bottom and aligns them to the start edge; the
                    // updater hands this policy to the node.
                    val measurePolicy =
                        columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
                    // Long.hashCode folds the 64-bit composite key hash into an Int by xoring its
                    // upper and lower halves. That Int is the form compared against the remembered
                    // value below.
                    val hashCode = java.lang.Long.hashCode(
                        currentCompositeKeyHashCode(
                            p1,
                            0
                        )
                    )

                    // Captures the composition locals in scope at this position, so the new node
                    // resolves them as this position sees them.
                    val compositionLocalMap = p1.currentCompositionLocalMap
                    val materialized: Modifier =
                        p1.materializeModifier(modifier)
                    val companion: ComposeUiNode.Companion = ComposeUiNode.Companion
                    val constructor: Function0<ComposeUiNode> = companion.Constructor
                    // A node can only be emitted with an applier attached; without one,
                    // invalidApplier aborts before startNode runs.
                    if (p1.applier == null) {
                        invalidApplier()
                    }
                    // Opens the node that the three tag rows and the two spacers become children
                    // of; endNode further down closes it.
                    p1.startNode()
                    // On first composition a new layout node is built from the constructor; on
                    // recomposition the node already at this position is reused.
                    if (p1.inserting) {
                        p1.createNode(constructor)
                    } else {
                        p1.useNode()
                    }
                    // Each set call writes its value into the node only when inserting or when the
                    // value differs from the remembered one, so unchanged values cause no node
                    // update.
                    val updater = Updater<ComposeUiNode>(p1)
                    updater.set(measurePolicy, companion.SetMeasurePolicy)
                    updater.set(compositionLocalMap, companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = companion.SetCompositeKeyHash
                    // Applies the same rule as the updater, written out by hand: the key hash is
                    // stored and applied only on insert or when it has changed.
                    if (p1.inserting || hashCode != p1.rememberedValue()) {
                        p1.updateRememberedValue(hashCode)
                        p1.apply(hashCode, setCompositeKeyHash)
                    }
                    // The modifier is set last, after the measure policy, the locals and the key
                    // hash are in place.
                    updater.set(materialized, companion.SetModifier)
                    val columnScope = ColumnScopeInstance

                    // First row uses conversation tags. All three rows show the same three sample
                    // tags and differ only in tag type.
                    tagsFlowRow(
                        tags = listOf<String>("tag1", "tag2", "tag3"),
                        tagType = TagType.CONVERSATION_TAG,
                        modifier = null as Modifier?,
                        composer = p1,
                        `$changed` = 432,
                        `$default` = 1,
                    )

                    // A height spacer inside a column adds the vertical gap; the rows are separated
                    // only by the spacer's own height.
                    Spacer(modifier.height(16.dp), p1, 6)

                    tagsFlowRow(
                        tags = listOf<String>("tag1", "tag2", "tag3"),
                        tagType = TagType.CONTACT_TAG,
                        modifier = null as Modifier?,
                        composer = p1,
                        `$changed` = 432,
                        `$default` = 1,
                    )

                    // Second gap, the same as the first, which places the mixed-type row 16dp
                    // below the contact row.
                    Spacer(modifier.height(16.dp), p1, 6)

                    tagsFlowRow(
                        tags = listOf<String>("tag1", "tag2", "tag3"),
                        tagType = TagType.CONTACT_AND_CONVERSATION_TAG,
                        modifier = null as Modifier?,
                        composer = p1,
                        `$changed` = 432,
                        `$default` = 1,
                    )

                    // Pairs with startNode above, so the column and its five children end here.
                    p1.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Shows only the section header, built from the tags string resource.
     */
    private val tagsTitlePreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        219245653,
        false,
        object : Function2<Composer, Int, Unit> {
            override operator fun invoke(p1: Composer, p2: Int) {
                if ((p2 and 0xb) == 0x2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            219245653,
                            p2,
                            -1,
                            "com.zalrelin.messenger.normeMex.autoReply.composeables.ComposableSingletons\$ComposeablesKt.lambda-2.<anonymous> (Composeables.kt:162)"
                        )
                    }
                    itemHeader(
                        title = R.string.tags,
                        modifier = null as Modifier?,
                        composer = p1,
                        `$changed` = 48,
                        `$default` = 1,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Shows the override control switched off, with a sample 5:00 PM to 6:00 PM range and an
     * end-time callback that does nothing.
     */
    private val timeRangePreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -331196811,
        false,
        object : Function2<Composer, Int, Unit> {
            override operator fun invoke(p1: Composer, p2: Int) {
                if ((p2 and 0xb) == 0x2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -331196811,
                            p2,
                            -1,
                            "com.zalrelin.messenger.normeMex.autoReply.composeables.ComposableSingletons\$ComposeablesKt.lambda-3.<anonymous> (Composeables.kt:189)"
                        )
                    }
                    // Remembered no-op click callback.
                    p1.startReplaceGroup(255768604)
                    // rememberedValue returns Composer.Empty the first time this group runs, and
                    // the lambda is stored then. Later runs read back that same instance, so
                    // autoReplyOverrideOn receives an equal callback on each recomposition.
                    var remembered = p1.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = { }
                        p1.updateRememberedValue(remembered)
                    }
                    val onEndTimeClicked = remembered as () -> Unit
                    // Pairs with startReplaceGroup above, so the remembered slot stays inside its
                    // own group.
                    p1.endReplaceGroup()
                    autoReplyOverrideOn(
                        isOn = false,
                        startTime = "5:00 PM",
                        endTime = "6:00 PM",
                        onEndTimeClicked = onEndTimeClicked,
                        composer = p1,
                        `$changed` = 3510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Row-scoped content for an outlined button; the receiver is not read, and only the composer
     * is used to draw the label.
     */
    val outlinedButtonPreview: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -292702515,
            false,
            object : Function3<RowScope, Composer, Int, Unit> {
                override operator fun invoke(`$this$SpruceOutlinedButton`: RowScope, p1: Composer, p2: Int) {
                    // Uses a different mask than the receiverless lambdas. For example, p2 = 0x10
                    // gives 0x10 and the group may skip, while p2 = 0x11 gives 0x11 and the body
                    // runs.
                    if ((p2 and 0x51) == 0x10 && p1.skipping) {
                        p1.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -292702515,
                                p2,
                                -1,
                                "com.zalrelin.messenger.normeMex.autoReply.composeables.ComposableSingletons\$ComposeablesKt.lambda-4.<anonymous> (Composeables.kt:257)"
                            )
                        }
                        // Draws the manage-override string. The style argument is the theme's text
                        // style with only its color replaced by the outlined-button text color
                        // from the theme colors.
                        Text(
                            stringResource(
                                R.string.manage_override,
                                p1,
                                6
                            ),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            SpruceTextStyleProvider.getTextStyle(
                                p1,
                                6
                            ).textStyle.copy(
                                color = SpruceColorProvider.getColors(p1, 6).outlinedButtonText
                            ),
                            p1,
                            0,
                            0,
                            65534
                        )
                        // Closes the trace event only when tracing is active, matching the check
                        // that opened it.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            }) as Function3<RowScope, Composer, Int, Unit>
}
