/*
 * Defines six composable lambdas. Each one is built once through composableLambdaInstance with a
 * fixed integer key and stored in a val, so every read returns the same instance. All six follow
 * the same steps: skip when the composer allows it, otherwise open a trace section if tracing is
 * running, emit the content, and close that section. Four emit a single Text from a string
 * resource and one emits NavBackIcon with its defaults. lambda-2 builds a layout node directly and
 * places a coloured title Text inside it. Two of them take a RowScope receiver that none reads,
 * and the lambdas share no state.
 */
package com.zalrelin.messenger.inviteTeammate

import a2.w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.Text
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import theme.AppColorProvider
import theme.AppTextStyleProvider

// Memoized composable lambdas shared by the invite-teammate screen.
object InviteTeammateComposables {
    /**
     * Row-scoped content that shows the okay string. The integer key given first names this
     * lambda's group in composition, and the same key is passed to traceEventStart so the trace
     * section matches the group.
     */
    val `lambda-1`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        314131430,
        false,
        { rowScope: RowScope, composer: Composer, changed: Int ->
            if (changed and 81 == 16 && composer.skipping) {
                // Skipping keeps the content emitted earlier instead of running the body again.
                // This branch is taken only when the masked change flags equal the tested value
                // and the composer reports that it is skipping.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The trace section is opened only while tracing is active, so the label
                    // string costs nothing otherwise. It is closed by the matching check after the
                    // Text.
                    traceEventStart(
                        314131430,
                        changed,
                        -1,
                        "com.zalrelin.messenger.inviteTeammate.ComposableSingletons\$InviteTeammateFragmentScreenKt.lambda-1.<anonymous> (InviteTeammateFragmentScreen.kt:231)"
                    )
                }
                // Only the localized string is supplied. Every other styling argument is null or
                // zero, so the text takes the Text defaults.
                Text(
                    stringResource(R.string.okay, composer, 6),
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
                // This check mirrors the one that opened the trace, so each traceEventStart gets
                // exactly one traceEventEnd.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * Content that emits a layout node holding the title text, coloured and sized for a header.
     */
    val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1831339971,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1831339971,
                        changed,
                        -1,
                        "com.zalrelin.messenger.inviteTeammate.ComposableSingletons\$InviteTeammateFragmentScreenKt.lambda-2.<anonymous> (InviteTeammateFragmentScreen.kt:316)"
                    )
                }
                val baseModifier = Modifier
                val modifier = x2_2.h(baseModifier, 0.0f, 1, null)
                val horizontalArrangement = Arrangement.i()
                val alignment = Alignment.k()
                // The measure policy comes from the arrangement and alignment above. It reaches
                // the node only through the SetMeasurePolicy update further down.
                val measurePolicy = v_2.a(horizontalArrangement, alignment, composer, 0)
                // Emits the layout node that hosts the title text.
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                // The composition-local map is read before the node is started so that it can be
                // written to the node as its resolved locals.
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val node = ComposeUiNode.Companion
                val factory = node.Constructor
                // The modifier is materialized against this composer before it is set on the node,
                // so any composed parts of it are resolved in this composition.
                val materialized = composer.materialize(modifier)
                val applier = composer.applier
                // Node creation needs an applier. If there is none, invalidApplier is called
                // before startReusableNode.
                if (applier == null) {
                    invalidApplier()
                }
                // Opens the node group. It must be balanced by endNode after the Text, or the
                // groups that follow would nest inside the wrong node.
                composer.startReusableNode()
                // On the first composition inserting is true and a new node is built from the
                // factory. On later passes the node already in the slot table is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The Updater wraps the composer. Each set-impl call passes a value to the node
                // through the setter named beside it.
                val updater: Composer = Updater.`constructor-impl`(composer)
                Updater.`set-impl`(updater, measurePolicy, node.SetMeasurePolicy)
                Updater.`set-impl`(updater, currentCompositionLocalMap, node.SetResolvedCompositionLocals)
                val block = node.SetCompositeKeyHash
                // The key hash is written on insertion or when it differs from the remembered one.
                // For example, on the first pass inserting is true, so the hash is stored and
                // applied. On a later pass with an equal hash, both the store and the apply are
                // skipped.
                if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                    updater.updateRememberedValue(currentCompositeKeyHash)
                    updater.apply(currentCompositeKeyHash, block)
                }
                // The materialized modifier is set after the policy, the locals and the hash, so
                // all of them are on the node before its modifier changes.
                Updater.`set-impl`(updater, materialized, node.SetModifier)
                // The title text is emitted between startReusableNode and endNode, which makes it
                // a child of this node. Its colour is the title colour read from AppColorProvider
                // during composition.
                Text(
                    stringResource(R.string.invite_teammate, composer, 6),
                    null,
                    AppColorProvider.getColors(composer, 6).getTitleText(),
                    w_2.i(20),
                    null,
                    FontWeight.h(),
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
                // Closes the node opened by startReusableNode. The trace section is closed only
                // after this.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (Composer, Int) -> Unit

    /**
     * Content that emits the back-navigation icon.
     */
    val `lambda-3`: (Composer, Int) -> Unit = composableLambdaInstance(
        364883323,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        364883323,
                        changed,
                        -1,
                        "com.zalrelin.messenger.inviteTeammate.ComposableSingletons\$InviteTeammateFragmentScreenKt.lambda-3.<anonymous> (InviteTeammateFragmentScreen.kt:342)"
                    )
                }
                // NavBackIcon gets three null arguments, so every optional parameter is left to
                // its own defaults.
                NavBackIcon(null, null, null, composer, 0, 7)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (Composer, Int) -> Unit

    /**
     * Content that shows the invite label using the action text style.
     */
    val `lambda-4`: (Composer, Int) -> Unit = composableLambdaInstance(
        1865316366,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1865316366,
                        changed,
                        -1,
                        "com.zalrelin.messenger.inviteTeammate.ComposableSingletons\$InviteTeammateFragmentScreenKt.lambda-4.<anonymous> (InviteTeammateFragmentScreen.kt:333)"
                    )
                }
                // copy builds a new style from the action style with only the colour replaced by
                // the action text colour. The style returned by the provider is left as it was.
                Text(
                    stringResource(R.string.invite, composer, 6),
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
                    AppTextStyleProvider.getTextStyle(composer, 6).getActionStyle()
                        .copy(color = AppColorProvider.getColors(composer, 6).getActionText()),
                    composer,
                    0,
                    0,
                    65534
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (Composer, Int) -> Unit

    /**
     * Content that shows the email string with default Text styling.
     */
    val `lambda-5`: (Composer, Int) -> Unit = composableLambdaInstance(
        1849245680,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1849245680,
                        changed,
                        -1,
                        "com.zalrelin.messenger.inviteTeammate.ComposableSingletons\$InviteTeammateFragmentScreenKt.lambda-5.<anonymous> (InviteTeammateFragmentScreen.kt:461)"
                    )
                }
                Text(
                    stringResource(R.string.email, composer, 6),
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
            }
        }
    ) as (Composer, Int) -> Unit

    /**
     * Row-scoped content that shows the invite_teammate string. lambda-2 uses the same string, but
     * here it has default styling and no extra layout node.
     */
    val `lambda-6`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1183264374,
        false,
        { rowScope: RowScope, composer: Composer, changed: Int ->
            if (changed and 81 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1183264374,
                        changed,
                        -1,
                        "com.zalrelin.messenger.inviteTeammate.ComposableSingletons\$InviteTeammateFragmentScreenKt.lambda-6.<anonymous> (InviteTeammateFragmentScreen.kt:572)"
                    )
                }
                Text(
                    stringResource(R.string.invite_teammate, composer, 6),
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
            }
        }
    ) as (RowScope, Composer, Int) -> Unit
}
