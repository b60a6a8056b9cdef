/*
 * Holds prebuilt composable lambdas for the fixed parts of a tag-editing screen: an OK label, a
 * bold "select tags" title inside its own column node, a close icon, a save label and a search
 * hint. Each field is built once, when the object initializes, and then reused by reference, so
 * composition can skip it when nothing it reads has changed. Every lambda has the same shape: test
 * the changed flags and whether the composer is skipping, optionally open a trace section, emit
 * content and close the trace, or else skip to the group end. The only outside state they share is
 * the theme and the string resources, read through the composer.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import theme.ThemeColors
import theme.ThemeTypography

/**
 * The unchecked suppression covers the cast at the end of each initializer, which turns the
 * composable lambda instance into a plain Function2 or Function3 type.
 */
@Suppress("UNCHECKED_CAST")
object EditTagsComposables {
    /**
     * The integer passed to composableLambdaInstance is this lambda's key; it is reused as the
     * trace key below, so the two must stay equal.
     */
    val okButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1477314623, false) { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                // Reached unless the changed flags masked with 0x51 equal 16 while the composer is
                // skipping. For example, changed = 16 with skipping true goes to the else branch,
                // and nothing is redrawn.
                if (isTraceInProgress()) {
                    // The trace label is only built and reported while a trace is active, and each
                    // start here is paired with the traceEventEnd after the content.
                    traceEventStart(
                        -1477314623,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTagsFragmentKt.lambda-1.<anonymous> (EditTagsFragment.kt:212)",
                    )
                }
                // Only the localized text is supplied; all other arguments are zero or null, so
                // color, size and weight come from the Text defaults.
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
                // Skipping to the group end moves the composer past this group's recorded content,
                // so the Text from the last composition stays as it was.
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Title content that, unlike the plain labels, emits its own column layout node and places the
     * title text inside it.
     */
    val selectTagsLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1468419062, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // For these two-parameter lambdas, the skip test masks with 0xb against 2 instead
                // of the 0x51 and 16 used by the row-scoped OK label.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1468419062,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTagsFragmentKt.lambda-2.<anonymous> (EditTagsFragment.kt:227)",
                    )
                }
                // The modifier and the column measure policy are computed before the node opens,
                // because the updater writes them into the node afterwards.
                val modifier = SizeKt.h(Modifier, 0.0f, 1, null)
                val measurePolicy = columnMeasurePolicy(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0)
                // The composite key hash is reduced to an Int with hashCode, so it can be compared
                // with the remembered value further down.
                val keyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                // The modifier is materialized against the current composer before the node is
                // created or reused, so the node receives the resolved chain.
                val materializedModifier = composer.materializeModifier(modifier)
                val companion = ComposeUiNode.Companion
                val factory = companion.Constructor
                // Emits the column layout node that holds the title text
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // startReusableNode opens a node group that must be closed by endNode after the
                // Text. When inserting, a new node is built from the factory; otherwise the node
                // from the previous composition is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set writes a value into the node only when it differs from what was set
                // in the previous composition.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, companion.SetMeasurePolicy)
                updater.set(localMap, companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = companion.SetCompositeKeyHash
                // The key hash is written on first insertion, or when the remembered hash no
                // longer matches. An unchanged position leaves both the remembered value and the
                // node untouched.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setCompositeKeyHash)
                }
                // The materialized modifier is set after the composition locals and the key hash.
                updater.set(materializedModifier, companion.SetModifier)
                // The title uses the theme's title color at 20 sp. It is emitted between
                // startReusableNode and endNode, so it becomes a child of the column node.
                Text(
                    stringResource(R.string.select_tags, composer, 6),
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
                // endNode closes the node opened by startReusableNode; leaving it out would
                // unbalance the composer's groups.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Supplies the close drawable as the painter, passed as NavBackIcon's second argument; the
     * first and third arguments are left null.
     */
    val closeIconLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1695640052, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1695640052,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTagsFragmentKt.lambda-3.<anonymous> (EditTagsFragment.kt:253)",
                    )
                }
                NavBackIcon(
                    null,
                    painterResource(R.drawable.ic_navigation_close, composer, 6),
                    null,
                    composer,
                    64,
                    5,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Save label drawn in the theme's action color at 16 sp, instead of the title color and 20 sp
     * used by the select-tags title.
     */
    val saveLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1928581785, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1928581785,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTagsFragmentKt.lambda-4.<anonymous> (EditTagsFragment.kt:244)",
                    )
                }
                Text(
                    stringResource(R.string.save, composer, 6),
                    null,
                    ThemeColors.current(composer, 6).actionColor(),
                    16.sp,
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
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Placeholder text for the search field, read at composition time from the current theme.
     */
    val searchFieldLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(535232012, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        535232012,
                        changed,
                        -1,
                        "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ComposableSingletons\$EditTagsFragmentKt.lambda-5.<anonymous> (EditTagsFragment.kt:326)",
                    )
                }
                // The style starts from the theme's hint typography, and copy replaces only its
                // color and platform style. The shared theme style is left unchanged, and the
                // result is passed as Text's style argument.
                Text(
                    stringResource(R.string.type_to_search_or_add_tags, composer, 6),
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
                    ThemeTypography
                        .current(composer, 6)
                        .hint()
                        .copy(
                            color = ThemeColors
                                .current(composer, 6)
                                .hintColor(),
                            platformStyle = PlatformTextStyle(true),
                        ),
                    composer,
                    0,
                    0,
                    65534,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
