/*
 * Holds prebuilt composable lambdas for a filter-rule type screen: an OK label, a bold "filter
 * rule" title wrapped in a column node, a NavBackIcon with all-null arguments, and a content
 * lambda that puts the title and icon into appTopBar. Each field is built once, at object
 * initialization, and reused by reference so composition can skip it. Every lambda checks the
 * changed flags and the composer's skipping state, then either emits its content inside an
 * optional trace section or skips to the end of its group. contentLambda reads the title and icon
 * fields when it runs, so these three fields only work together.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import theme.ThemeColors
import theme.appTopBar

/**
 * The suppression covers the casts that turn each composable lambda instance into a plain function
 * type.
 */
@Suppress("UNCHECKED_CAST")
object EditTypeComposables {
    /**
     * Row-scoped OK label. Its key differs from the one in the tag screen's OK label, so the two
     * keep separate groups even though their content is the same.
     */
    val okButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1809485476, false) { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                // Runs when the changed flags masked with 0x51 differ from 16 or the composer is
                // not skipping; otherwise the else branch keeps the earlier output.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1809485476,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTypeFragmentKt.lambda-1.<anonymous> (EditTypeFragment.kt:160)",
                    )
                }
                // Only the localized OK text is given, and every styling argument is zero or null.
                Text(
                    stringResource(R.string.ok, composer, 6),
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
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Title lambda that wraps the filter-rule text in its own column layout node. The node is
     * created on first insertion and reused on later compositions.
     */
    val filterRuleLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1045785637, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1045785637,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTypeFragmentKt.lambda-2.<anonymous> (EditTypeFragment.kt:175)",
                    )
                }
                // Modifier and column measure policy are prepared before the node opens, because
                // the updater writes them into it afterwards.
                val modifier = SizeKt.h(Modifier, 0.0f, 1, null)
                val measurePolicy = columnMeasurePolicy(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0)
                // Converted to an Int so it can be compared with the composer's remembered value
                // when deciding whether to reapply the key hash.
                val keyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(modifier)
                val companion = ComposeUiNode.Companion
                val factory = companion.Constructor
                // Emits the column layout node that holds the title text
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // Must stay paired with endNode after the Text. Inserting builds a fresh node from
                // the factory; otherwise the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Each Updater.set writes into the node only when its value changed since the last
                // composition.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, companion.SetMeasurePolicy)
                updater.set(localMap, companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = companion.SetCompositeKeyHash
                // The hash is remembered and applied when the node is first inserted, or when the
                // remembered hash differs; an unchanged position costs nothing here.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setCompositeKeyHash)
                }
                updater.set(materializedModifier, companion.SetModifier)
                // Filter-rule title in the theme title color at 20 sp, emitted as the child of the
                // column node opened above.
                Text(
                    stringResource(R.string.filter_rule, composer, 6),
                    null,
                    ThemeColors.current(composer, 6).titleColor(),
                    20.sp,
                    null,
                    FontWeight.Companion.h(),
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
                    null,
                    composer,
                    199680,
                    0,
                    131026,
                )
                // Closes the node opened by startReusableNode, keeping the composer's node groups
                // balanced.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Passes null for the three NavBackIcon arguments that the tag screen's close icon fills
     * partly, along with a different trailing integer.
     */
    val iconLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-143006937, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -143006937,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTypeFragmentKt.lambda-3.<anonymous> (EditTypeFragment.kt:187)",
                    )
                }
                NavBackIcon(null, null, null, composer, 0, 7)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Content lambda that hands the title lambda and icon lambda to appTopBar, as its first and
     * third arguments, together with the bare Modifier.
     */
    val contentLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(630324351, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        630324351,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTypeFragmentKt.lambda-4.<anonymous> (EditTypeFragment.kt:172)",
                    )
                }
                // The two fields are read when this lambda runs, after the object has finished
                // initializing, so both are set by then. The remaining appTopBar arguments are
                // null or 0.0f.
                appTopBar(
                    filterRuleLabelLambda,
                    Modifier,
                    iconLambda,
                    null,
                    null,
                    null,
                    0.0f,
                    composer,
                    438,
                    120,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When skipping, the whole top bar group is passed over, including the title and
                // icon groups inside it.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
