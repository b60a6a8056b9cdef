/*
 * Holds the fixed composable lambdas for the phone-number gating screens. These are the top app
 * bar title and back icon, a dialog for when no number can be obtained, two button labels, two
 * link texts, and wrappers that render GateInfoScreen, EinRequiredScreen,
 * ContactSupportToRequestNumberScreen and SignupForAPlanContent with no caller input. Each field
 * is built once through composableLambdaInstance with its own integer key, so every composition
 * that reads it gets the same lambda instance. Every body has one shape: test the changed bits and
 * the skipping flag, open a trace section when tracing is on, emit content, close the trace, or
 * else skip to the group end. lambda3 is the one field that composes others, placing lambda1 and
 * lambda2 into the app bar.
 */
package veltaVo.gate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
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
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.ThemeKt
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.CommonUI
import java.util.Locale

/**
 * A Kotlin object, so each lambda is created once when the object is first touched and then shared
 * by every caller instead of being reallocated on each recomposition.
 */
internal object `ComposableSingletons$ProvisionNumberGatingScreenKt` {
    /**
     * Title slot for the app bar: one layout node measured as a column, holding a single Text with
     * the add-a-phone-number string in the theme's primary text colour at 20 sp.
     */
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-942116040, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            // Tracing is guarded so the event and its label cost nothing unless a trace is being
            // recorded; the key passed is the same one given to composableLambdaInstance, which
            // ties trace events to this lambda.
            if (isTraceInProgress()) {
                traceEventStart(
                    -942116040,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-1.<anonymous> (ProvisionNumberGatingScreen.kt:67)"
                )
            }
            // Column layout node that hosts the title text
            val modifier: Modifier = SizeKt.h(Modifier, 0.0f, 1, null)
            // The column measure policy is what lays out the Text emitted later as this node's
            // child; it is built before the node starts so it can be written to the node through
            // the updater.
            val measurePolicy = columnMeasurePolicy(Arrangement.i(), Alignment.Companion.k(), composer, 0)
            // The composite key hash identifies this position in the composition; it is stored on
            // the node below.
            val compositeKeyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            // Composition locals are read before the node is opened so the node can resolve them
            // once they are set on it.
            val localMap = composer.currentCompositionLocalMap
            // The modifier is materialized against the current composer before it is assigned, so
            // composition-dependent parts of it are resolved for this position.
            val materializedModifier = materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // Emitting a node requires an applier; invalidApplier is called when the composer has
            // none instead of creating a node with nothing to attach it to.
            if (composer.applier == null) {
                invalidApplier()
            }
            // startReusableNode must be closed by the endNode call after Text; everything composed
            // in between becomes a child of this node.
            composer.startReusableNode()
            // On first composition a fresh ComposeUiNode is created with the constructor; on later
            // passes the existing node is reused so its state and children survive.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The updater writes properties onto the emitted node, running each setter when the
            // node is created or when the value differs from the previous composition.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is kept as a remembered slot value, so the setter runs only on insertion or
            // when it changed; for example, a stored 42 and a current 42 apply nothing.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is assigned after the measure policy, locals and key hash are in place
            // on the node.
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            // The colour comes from SpruceColorProvider at composition time, so the title follows
            // whatever theme colours the provider returns for this composer.
            Text(
                stringResource(R.string.add_a_phone_number, composer, 6),
                null,
                SpruceColorProvider.getColors(composer, 6).textPrimary(),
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
                131026
            )
            // Closes the node opened by startReusableNode; the Text above is its only child.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the skip test passes, the previously emitted content is kept as is and the body
            // is not run again.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Navigation slot for the app bar: renders CommonUI.NavBackIcon with null for its three
     * leading arguments.
     */
    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(-674942218, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -674942218,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-2.<anonymous> (ProvisionNumberGatingScreen.kt:79)"
                )
            }
            CommonUI.NavBackIcon(
                null,
                null,
                null,
                composer,
                0,
                7
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The complete top app bar. lambda1 supplies the title and lambda2 the navigation icon, so
     * changing either field changes this bar.
     */
    val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(1792500382, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1792500382,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-3.<anonymous> (ProvisionNumberGatingScreen.kt:64)"
                )
            }
            // lambda1 goes in the first slot and lambda2 in the third; the bare Modifier companion
            // adds no extra modification.
            ThemeKt.spruceTopAppBar(
                lambda1,
                Modifier,
                lambda2,
                null,
                null,
                null,
                0.0f,
                composer,
                438,
                120
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Dialog shown when the organization cannot get a phone number, telling the user to contact an
     * administrator.
     */
    private val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(533931376, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    533931376,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-4.<anonymous> (ProvisionNumberGatingScreen.kt:144)"
                )
            }
            // Both strings are read inside composition through stringResource, so they follow the
            // current resource configuration.
            val title: String = stringResource(R.string.organization_unable_to_get_phone_number, composer, 6)
            val message: String = stringResource(R.string.no_phone_endpoint_contact_admin, composer, 6)
            // The remember block sits in its own replaceable group with a fixed key so its slot
            // lines up on every pass.
            composer.startReplaceableGroup(725594020)
            var remembered: Any? = composer.rememberedValue()
            // Composer.Empty marks an unfilled slot, so the no-op dismiss lambda is created and
            // stored only on the first composition; later passes reuse that same instance, and
            // GateDialog receives an equal argument each time.
            if (remembered == Composer.Empty) {
                val onDismiss: () -> Unit = {}
                composer.updateRememberedValue(onDismiss)
                remembered = onDismiss
            }
            composer.endReplaceableGroup()
            // Because the cached callback does nothing, dismissing this dialog has no effect from
            // here.
            GateDialog(title, message, remembered as () -> Unit, composer, 384, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Label for a row-scoped button slot; the RowScope receiver is ignored, and the skip test uses
     * a different bit pattern from the Function2 lambdas to account for the extra parameter.
     */
    val lambda5: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(892660640, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    892660640,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-5.<anonymous> (ProvisionNumberGatingScreen.kt:165)"
                )
            }
            // Uppercasing with Locale.ROOT gives the same result on every device language; for
            // example, "ok" becomes "OK" even on a Turkish locale, where the default locale would
            // map an i differently.
            val label: String = stringResource(R.string.ok, composer, 6).uppercase(Locale.ROOT)
            // Every style argument is left at its default, so the label takes its look from the
            // surrounding button.
            Text(
                label,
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
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Renders EinRequiredScreen with no inputs from the caller.
     */
    private val lambda6: Function2<Composer, Int, Unit> = composableLambdaInstance(-823288976, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -823288976,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-6.<anonymous> (ProvisionNumberGatingScreen.kt:175)"
                )
            }
            EinRequiredScreen(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Text for the business registration number help link, drawn in the theme's secondary text
     * colour at 20 sp's smaller sibling, 17 sp.
     */
    val lambda7: Function2<Composer, Int, Unit> = composableLambdaInstance(1303117201, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1303117201,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-7.<anonymous> (ProvisionNumberGatingScreen.kt:233)"
                )
            }
            Text(
                stringResource(R.string.learn_how_to_get_business_registration_number, composer, 6),
                null,
                SpruceColorProvider.getColors(composer, 6).textSecondary(),
                17.sp,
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
                131026
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Contact support text with the same secondary colour and 17 sp size as lambda7, so the two
     * links match.
     */
    val lambda8: Function2<Composer, Int, Unit> = composableLambdaInstance(1018855930, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1018855930,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-8.<anonymous> (ProvisionNumberGatingScreen.kt:271)"
                )
            }
            Text(
                stringResource(R.string.contact_support, composer, 6),
                null,
                SpruceColorProvider.getColors(composer, 6).textSecondary(),
                17.sp,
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
                131026
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Renders GateInfoScreen with no inputs from the caller.
     */
    private val lambda9: Function2<Composer, Int, Unit> = composableLambdaInstance(1636860803, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1636860803,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-9.<anonymous> (ProvisionNumberGatingScreen.kt:295)"
                )
            }
            GateInfoScreen(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Renders ContactSupportToRequestNumberScreen with no inputs from the caller.
     */
    private val lambda10: Function2<Composer, Int, Unit> = composableLambdaInstance(-1978885879, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1978885879,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-10.<anonymous> (ProvisionNumberGatingScreen.kt:350)"
                )
            }
            ContactSupportToRequestNumberScreen(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Renders SignupForAPlanContent, giving it a plan-selection callback that does nothing.
     */
    private val lambda11: Function2<Composer, Int, Unit> = composableLambdaInstance(1940588020, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1940588020,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-11.<anonymous> (ProvisionNumberGatingScreen.kt:405)"
                )
            }
            // Same remember pattern as lambda4 under its own group key: the no-op callback is
            // created on the first pass and reused, so SignupForAPlanContent sees one stable
            // instance.
            composer.startReplaceableGroup(-648580253)
            var remembered: Any? = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                val onSelectPlan: () -> Unit = {}
                composer.updateRememberedValue(onSelectPlan)
                remembered = onSelectPlan
            }
            composer.endReplaceableGroup()
            SignupForAPlanContent(remembered as () -> Unit, composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>


    /**
     * Select-a-plan button label, styled with the theme's button text style instead of an explicit
     * size or colour.
     */
    val lambda12: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-2026825427, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2026825427,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-12.<anonymous> (ProvisionNumberGatingScreen.kt:452)"
                )
            }
            // The string is not uppercased here, unlike the OK label in lambda5; any casing comes
            // from the resource or the button style.
            val label: String = stringResource(R.string.select_a_plan, composer, 6)
            Text(
                label,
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
                SpruceTextStyleProvider.getTextStyle(composer, 6).button(),
                composer,
                0,
                0,
                65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Contact support button label. It uses the same string as lambda8 but the theme's button text
     * style, so it matches lambda12 rather than the link text.
     */
    val lambda13: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-309844508, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -309844508,
                    changed,
                    -1,
                    "com.zalrelin.messenger.veltaVo.gate.ComposableSingletons\$ProvisionNumberGatingScreenKt.lambda-13.<anonymous> (ProvisionNumberGatingScreen.kt:472)"
                )
            }
            Text(
                stringResource(R.string.contact_support, composer, 6),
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
                SpruceTextStyleProvider.getTextStyle(composer, 6).button(),
                composer,
                0,
                0,
                65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
