/*
 * Holds five composable lambdas of the phone SMS settings screen, each built once in this object
 * and reused, so callers receive the same instance on every recomposition. The public ones nest:
 * lambda5 draws a title bar whose title slot is lambda3, a column with a styled heading, and whose
 * trailing slot is lambda4. lambda2 shows the OK label inside a row. The private lambda1 draws the
 * screen content with a fixed state and a do-nothing dismiss callback. Every body first checks
 * whether it may skip, then wraps its work in a matching trace start and end while tracing is
 * active.
 */
package com.zalrelin.messenger.manageNumbers.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.CommonUI
import app.theme.SpruceColorProvider
import app.theme.ThemeKt

// Composable lambdas of the phone SMS settings screen, keyed by their composition group ids.
object PhoneSmsSettingsComposables {
    /**
     * Takes no inputs, so its output depends only on the constant state built below.
     */
    private var lambda1: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -978985264,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // When no argument changed and the composer allows skipping, the previous output
                // is kept and nothing below runs, not even the trace start, so no trace end is
                // left unmatched.
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            // Each trace start here is paired with the trace end at the bottom of the body; both
            // check the same flag, so they stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-978985264, changed, -1, "com.zalrelin.messenger.manageNumbers.settings.ComposableSingletons${'$'}PhoneSMSSettingsScreenKt.lambda-1.<anonymous> (PhoneSMSSettingsScreen.kt:46)")
            }
            // Built fresh on each run with fixed values.
            val state = ViewModel.ScreenState(false, true, true, null)
            // The replace group gives the remembered slot its own place in the composition so the
            // read and write below hit the same slot each time.
            composer.startReplaceGroup(-1991218320)
            var onDismiss = composer.rememberedValue()
            // On first composition the slot holds Composer.Empty, so the empty lambda is created
            // and stored; later runs read back that same instance, so showContent sees an
            // unchanged callback.
            if (onDismiss === Composer.Empty) {
                onDismiss = { }
                composer.updateRememberedValue(onDismiss)
            }
            composer.endReplaceGroup()
            PhoneSmsSettingsScreenKt.showContent(state, onDismiss as () -> Unit, composer, 56)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * The row scope is received but not used; the body only draws a text.
     */
    var lambda2: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1789191549,
        false,
        { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1789191549, changed, -1, "com.zalrelin.messenger.manageNumbers.settings.ComposableSingletons${'$'}PhoneSMSSettingsScreenKt.lambda-2.<anonymous> (PhoneSMSSettingsScreen.kt:94)")
            }
            TextKt.l(
                StringResources_androidKt.stringResource(
                    R.string.ok, composer, 6
                ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>
        /**
         * Only code inside this object can replace the lambda; outside callers can only read it.
         */
        private set

    /**
     * Emits a column layout node directly instead of calling a Column function, and places the
     * screen title in it.
     */
    var lambda3: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        615109658,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(615109658, changed, -1, "com.zalrelin.messenger.manageNumbers.settings.ComposableSingletons${'$'}PhoneSMSSettingsScreenKt.lambda-3.<anonymous> (PhoneSMSSettingsScreen.kt:109)")
            }
            // Column layout node emitted inline
            val modifier = SizeKt.h(Modifier.Companion, 0f, 1, null)
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.i(), Alignment.Companion.k(), composer, 0)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val factory = nodeCompanion.Constructor
            // Stops here if there is no applier, before any node is started.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on later runs the
            // existing node is reused, and the updater calls below refresh its properties.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy and composition locals go through the updater, which writes them
            // to the node.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
            updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = nodeCompanion.SetCompositeKeyHash
            // The key hash is written when the node is new, or when it differs from the remembered
            // one. For example, a stored 10 against a current 12 stores 12 and applies it, while a
            // stored 12 against 12 does nothing.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is materialized against this composer before the updater writes it.
            updater.set(materialized, nodeCompanion.SetModifier)
            val columnScope = ColumnScopeInstance
            // The title colour comes from the theme's colour provider, read for the current
            // composer.
            val title = StringResources_androidKt.stringResource(
                R.string.phone_system, composer, 6
            )
            val fontWeight = FontWeight.Companion.h()
            val fontSize = TextUnitKt.i(20)
            TextKt.l(
                title, null, SpruceColorProvider.colors(composer, 6).titleTextColor(), fontSize, null,
                fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199680, 0, 131026
            )
            // Closes the node opened by startReusableNode; the column content above must be
            // emitted between the two calls.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
        private set

    var lambda4: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -258555944,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-258555944, changed, -1, "com.zalrelin.messenger.manageNumbers.settings.ComposableSingletons${'$'}PhoneSMSSettingsScreenKt.lambda-4.<anonymous> (PhoneSMSSettingsScreen.kt:121)")
            }
            // Called with every optional argument left null.
            CommonUI.TrailingAction(
                null,
                null,
                null,
                composer,
                0,
                7
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
        private set

    var lambda5: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -757170304,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757170304, changed, -1, "com.zalrelin.messenger.manageNumbers.settings.ComposableSingletons${'$'}PhoneSMSSettingsScreenKt.lambda-5.<anonymous> (PhoneSMSSettingsScreen.kt:106)")
            }
            val modifier = Modifier.Companion
            // Reading lambda3 and lambda4 through the object passes the same stored instances on
            // each run, so TitleBar receives unchanged slot contents.
            val singletons = PhoneSmsSettingsComposables
            // lambda3 fills the title slot and lambda4 the trailing slot; both are assigned before
            // this body can ever run, because the object finishes initializing first.
            ThemeKt.TitleBar(
                singletons.lambda3,
                modifier,
                singletons.lambda4,
                null,
                null,
                null,
                0f,
                composer,
                438,
                120
            )
            // Closes the trace started at the top of this body, matching the pattern of the other
            // lambdas.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
        private set
}
