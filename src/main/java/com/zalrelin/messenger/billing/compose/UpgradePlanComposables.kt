/*
 * Supplies the pieces of the upgrade-plan screen as composable lambdas held in one object. Each is
 * made by ComposableLambdas.composableLambdaInstance from a fixed integer key, the flag false and
 * a body. Every body has the same shape: it checks its changed flags and the composer's skipping
 * state, opens a trace section when tracing is on, emits its content, and closes the trace.
 * Otherwise it skips to the group end. Most bodies emit one Text whose string comes from
 * StringResources and whose style and color come from SpruceTextStyleProvider and
 * SpruceColorProvider. titleRow emits its own layout node around a title Text, iconButton places
 * titleRow and closeIcon into spruceTopAppBar, and scaffoldContent feeds sample subscription data
 * into UpgradePlanMain.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.material.Text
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
import collections.ListConversions
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.CommonUI
import composelambda.ComposableLambdas
import resources.PainterResources
import resources.StringResources
import text.TextStyles
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import theme.spruceTopAppBar
import units.TextSizes

/**
 * Composable lambdas of the upgrade plan screen, created once and shared between compositions.
 */
object UpgradePlanComposables {
    /**
     * Renders UpgradePlanMain with plans built from BillingScreenPreviewData's sample
     * subscriptions and with a back handler that does nothing.
     */
    private val scaffoldContent: (Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        -859361051,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // Tracing is paired: traceEventStart runs only when isTraceInProgress reports
                // true, and the matching traceEventEnd below is guarded by the same check, so an
                // early return added between them would leave a trace section open.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -859361051,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-1.<anonymous> (UpgradePlanFragmentCompose.kt:87)"
                    )
                }
                // ListConversions.toPlanList turns the sample subscriptions into the list that
                // UpgradePlanMain takes; the result is not remembered, so this conversion runs on
                // every pass through the body, not only the first.
                val plans = ListConversions.toPlanList(BillingScreenPreviewData().createSampleSubscriptions())
                composer.X(-1089386258)
                // remembered no-op click handler
                var onBack = composer.rememberedValue()
                // Composer.Empty marks a slot that holds nothing yet, so the empty lambda is
                // created and stored only on the first composition; later passes get the same
                // instance back, which keeps the handler argument equal between recompositions.
                if (onBack == Composer.Empty) {
                    onBack = { }
                    composer.updateRememberedValue(onBack)
                }
                composer.R()
                // The stored value comes back untyped, so it is cast to () -> Unit before being
                // handed to UpgradePlanMain together with the plans.
                UpgradePlanMain(plans, onBack as () -> Unit, composer, 56)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The body is left out only when the masked flags equal 2 and the composer is
                // skipping; for example changed = 2 gives 2 and 0xb = 2 and may skip, while
                // changed = 3 gives 3 and always runs the body.
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * Button label that shows the ok string with Text's default style, since the style argument is
     * left null.
     */
    val okTextButton: (RowScope, Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        484023204,
        false,
        { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        484023204,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-2.<anonymous> (UpgradePlanFragmentCompose.kt:234)"
                    )
                }
                // stringResource is called inside composition, so the label is looked up from the
                // current resources each time the body runs.
                Text(
                    StringResources.stringResource(R.string.ok, composer, 6),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // RowScope lambdas mask with 0x51 and skip only on a result of exactly 16: changed
                // = 16 gives 16 and may skip if the composer is skipping, while changed = 17 gives
                // 17 and forces the body to run.
                composer.skipToGroupEnd()
            }
        },
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * Shows the okay string styled with textButtonLabel, taken from the Spruce text styles that
     * are read through the composer during composition.
     */
    val okayTextButton: (RowScope, Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        -1559694242,
        false,
        { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1559694242,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-3.<anonymous> (UpgradePlanFragmentCompose.kt:266)"
                    )
                }
                Text(
                    StringResources.stringResource(R.string.okay, composer, 6),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SpruceTextStyleProvider.instance.getTextStyle(composer, 6).textButtonLabel(),
                    composer, 0, 0, 65534,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * Dialog message for a confirmed plan; the dialogText style is copied through TextStyles.copy
     * together with the theme's textColor, so the text color comes from SpruceColorProvider and
     * not only from the base style.
     */
    val planConfirmedText: (Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        2104481719,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2104481719,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-4.<anonymous> (UpgradePlanFragmentCompose.kt:253)"
                    )
                }
                Text(
                    StringResources.stringResource(R.string.your_plan_is_confirmed, composer, 6),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.copy(
                        SpruceTextStyleProvider.instance.getTextStyle(composer, 6).dialogText(),
                        SpruceColorProvider.instance.getColors(composer, 6).textColor(),
                        0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16777214, null,
                    ),
                    composer, 0, 0, 65534,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * Has the same body as okayTextButton, the okay string with the textButtonLabel style, but it
     * is a separate lambda instance under a different key, so editing one does not change the
     * other.
     */
    val okayTextButtonSecond: (RowScope, Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        -2115664170,
        false,
        { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2115664170,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-5.<anonymous> (UpgradePlanFragmentCompose.kt:323)"
                    )
                }
                Text(
                    StringResources.stringResource(R.string.okay, composer, 6),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SpruceTextStyleProvider.instance.getTextStyle(composer, 6).textButtonLabel(),
                    composer, 0, 0, 65534,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * Dialog message shown when a plan change is refused; it is built like planConfirmedText, with
     * the copied dialogText style and the theme textColor, but it shows
     * plan_modification_not_allowed.
     */
    val planNotAllowedText: (Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        1579218927,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1579218927,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-6.<anonymous> (UpgradePlanFragmentCompose.kt:311)"
                    )
                }
                Text(
                    StringResources.stringResource(R.string.plan_modification_not_allowed, composer, 6),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.copy(
                        SpruceTextStyleProvider.instance.getTextStyle(composer, 6).dialogText(),
                        SpruceColorProvider.instance.getColors(composer, 6).textColor(),
                        0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16777214, null,
                    ),
                    composer, 0, 0, 65534,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * Title content that emits its own layout node by hand and places the upgrade_plan Text inside
     * it, measured by the policy that v_2.a builds from the given Arrangement and Alignment
     * values.
     */
    val titleRow: (Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        -896582629,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -896582629,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-7.<anonymous> (UpgradePlanFragmentCompose.kt:380)"
                    )
                }
                val modifier = x2_2.h(Modifier, 0.0f, 1, null)
                val measurePolicy = v_2.a(Arrangement.i(), Alignment.k(), composer, 0)
                // The composite key hash is read before the node is started and is compared with
                // the remembered value below, so the node only receives it when it differs.
                val hashCode = h_2.b(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val node = ComposeUiNode.Companion
                val factory = node.Constructor
                // Node operations need an applier, so a missing applier stops here through
                // invalidApplier before any node is created or reused.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // emit the layout node that holds the title text
                composer.startReusableNode()
                // On the first composition the composer is inserting and builds a fresh node from
                // the ComposeUiNode constructor; on later passes useNode takes the node already in
                // the tree, so every update below must work for both cases.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                // The measure policy and composition locals are passed on every pass; Updater.set
                // writes a value into the node only when inserting or when it differs from the
                // value written last time.
                updater.set(measurePolicy, node.SetMeasurePolicy)
                updater.set(localMap, node.SetResolvedCompositionLocals)
                val setCompositeKeyHash = node.SetCompositeKeyHash
                // On the first pass inserting is true, so the hash is always applied once; later
                // passes with an unchanged hash skip both the remember and the write.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode)
                    composer.apply(hashCode, setCompositeKeyHash)
                }
                updater.set(materialized, node.SetModifier)
                val layoutScope = z_2.a
                val text = StringResources.stringResource(R.string.upgrade_plan, composer, 6)
                val fontWeight = FontWeight.h()
                // The title gets a 20 sp font size and the theme's textColor, both passed straight
                // to Text rather than through a text style.
                val fontSize = TextSizes.sp(20)
                Text(
                    text,
                    null,
                    SpruceColorProvider.instance.getColors(composer, 6).textColor(),
                    fontSize,
                    null,
                    fontWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null,
                    composer, 199680, 0, 131026,
                )
                // endNode closes the node opened by startReusableNode, and the Text emitted
                // between the two becomes its child; content emitted after this call lands outside
                // the title node.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    val closeIcon: (Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        1673542429,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1673542429,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-8.<anonymous> (UpgradePlanFragmentCompose.kt:392)"
                    )
                }
                // Navigation content for the app bar: CommonUI.NavBackIcon drawn with the
                // ic_navigation_close painter and the remaining arguments left null.
                CommonUI.NavBackIcon(
                    null,
                    PainterResources.painterResource(R.drawable.ic_navigation_close, composer, 6),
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
        },
    ) as (Composer, Int) -> Unit

    val iconButton: (Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        1674818677,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1674818677,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-9.<anonymous> (UpgradePlanFragmentCompose.kt:377)"
                    )
                }
                val modifier = Modifier
                val singletons = UpgradePlanComposables
                // Builds the top bar through spruceTopAppBar with titleRow, a plain Modifier and
                // closeIcon; those fields are read when this body runs, after the object has
                // finished initializing, so their order of declaration does not affect this call.
                spruceTopAppBar(
                    singletons.titleRow,
                    modifier,
                    singletons.closeIcon,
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
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * Label for the confirm-upgrade button: the confirm_upgrade string styled with buttonLabel, a
     * different style from the textButtonLabel used by the okay labels.
     */
    val confirmUpgradeButton: (RowScope, Composer, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        1578718546,
        false,
        { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1578718546,
                        changed,
                        -1,
                        "com.zalrelin.messenger.billing.compose.ComposableSingletons\$UpgradePlanFragmentComposeKt.lambda-10.<anonymous> (UpgradePlanFragmentCompose.kt:502)"
                    )
                }
                Text(
                    StringResources.stringResource(R.string.confirm_upgrade, composer, 6),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SpruceTextStyleProvider.instance.getTextStyle(composer, 6).buttonLabel(),
                    composer, 0, 0, 65534,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (RowScope, Composer, Int) -> Unit
}
