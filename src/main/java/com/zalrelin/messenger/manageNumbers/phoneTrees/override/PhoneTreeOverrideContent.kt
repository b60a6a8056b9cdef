/*
 * Draws the screen for temporarily overriding a call flow, as a Compose content block that
 * receives padding. The instance holds the override state, the fetched screen state and the view
 * model. Each composition reads them to show an info dialog that can be dismissed, a title built
 * from the contact's display value, a summary of the active tree and its formatted schedule, a
 * selectable list of the other phone trees, and a save button. Row taps and the button only
 * forward to the view model. The row highlight and whether saving is enabled therefore follow the
 * state passed in on a later composition, not local edits.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k2_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.n2_2
import androidx.compose.material.TextKt
import androidx.compose.material.g0_2
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.u4_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.ComposablesKt
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.manageNumbers.configuration.ComposeablesKt
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose
import com.zalrelin.messenger.ui.compose.CommonUI
import kotlin.jvm.functions.Function3
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.ThemeKt

/**
 * Holds the three inputs for one composition of the screen. They are constructor fields, so the
 * content sees new state objects only through a new instance. Values held with rememberedValue
 * stay tied to their slot in the composition rather than to this instance.
 */
internal class PhoneTreeOverrideContent(
    private val overrideStateFor: ViewModel.OverrideState,
    private val fetchData: com.zalrelin.messenger.manageNumbers.configuration.ViewModel.ScreenState,
    private val model: ViewModel
) : Function3<k2_2, Composer, Int, Unit> {

    /**
     * The third argument carries change flags from the caller. When the caller left the padding
     * bits unset, they are filled in from composer.changed.
     */
    override fun invoke(padding: k2_2, composer: Composer, i: Int) {
    var changed = i
    // The composer is asked only when the caller sent no information about padding. The answer
    // marks padding as changed or unchanged in the flags.
    if ((changed and 14) == 0) {
        val changedPadding = if (composer.changed(padding)) 4 else 2
        changed = changed or changedPadding
    }
    // The whole body runs again unless the flags say padding is unchanged and the composer allows
    // skipping. In that case the else branch keeps the previous output.
    if ((changed and 91) != 18 || !composer.skipping) {
        // Tracing runs only while a trace is active. This traceEventStart is matched by
        // traceEventEnd at the end of the branch.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -500968808,
                changed,
                -1,
                "com.zalrelin.messenger.manageNumbers.phoneTrees.override.PhoneTreeOverrideFragmentScreen.<anonymous>.<anonymous> (PhoneTreeOverrideFragmentScreen.kt:160)"
            )
        }

        // paddingModifier, built from padding, becomes the outer node's modifier at the
        // Updater.set call with setModifier.
        val paddingModifier = h2_2.l(Modifier, padding)
        val overrideState = overrideStateFor
        val screenState = fetchData
        val viewModel = model
        val boxAlignment = Alignment.TopStart
        val materializeMeasurePolicy = j_2.i(boxAlignment, false)
        // The composite key hash identifies this position in the composition. It is written to the
        // node below only when the node is new or the stored hash differs.
        val currentCompositeKey = androidx.compose.runtime.ComposablesKt.b(composer, 0).hashCode()
        val compositionLocalMap = composer.currentCompositionLocalMap
        val contentModifier = ComposedModifierKt.materializeModifier(composer, paddingModifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.getConstructor()
        // Node work needs an applier, so invalidApplier is called before any node is started when
        // there is none.
        if (composer.applier == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier()
        }
        // Starts the outer node, which the last endNode in this branch closes. The first
        // composition creates a node, and later passes reuse the existing one.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater.constructor(composer)
        // Measure policy and composition locals are passed on every pass, and Updater.set applies
        // each one only when its value differs from the stored one.
        Updater.set(updater, materializeMeasurePolicy, uiNode.setMeasurePolicy())
        Updater.set(updater, compositionLocalMap, uiNode.setCompositionLocals())
        val setCompositeKeyHash = uiNode.setCompositeKeyHash()
        // Comparing with the remembered hash avoids rewriting it on every pass, while a newly
        // inserted node always gets it.
        if (updater.inserting || updater.rememberedValue() != currentCompositeKey) {
            updater.updateRememberedValue(currentCompositeKey)
            updater.apply(currentCompositeKey, setCompositeKeyHash)
        }
        Updater.set(updater, contentModifier, uiNode.setModifier())

        val boxScope = BoxScopeInstance
        // Remembers whether the dialog was already dismissed, so it is shown only once
        composer.X(308740793)
        // The Composer.Empty check creates the holder, starting at false, only on the first
        // composition. Later passes get the same holder back, so a dismissal survives
        // recomposition.
        var showDialogueHolder = composer.rememberedValue()
        if (showDialogueHolder == Composer.Empty) {
            showDialogueHolder = u4_2.i(false, null, 2, null)
            composer.updateRememberedValue(showDialogueHolder)
        }
        val showDialogueState = showDialogueHolder as b2_2<Boolean>
        composer.R()
        // The dialog needs both showOverrideInfo and a holder still at false. Once the holder is
        // true, the dialog does not come back while this remembered holder lives, even if
        // showOverrideInfo stays true.
        val shouldShowDialogue = if (overrideState.showOverrideInfo) {
            !isDialogShown(showDialogueState)
        } else {
            false
        }

        // Each composer.X call in this body is followed by a composer.R call in nested order. Code
        // added between a pair must not return early, or the pairs fall out of step.
        composer.X(308746054)
        if (shouldShowDialogue) {
            composer.X(308747865)
            // The dismiss callback is remembered, so InfoDialog receives the same lambda on every
            // pass. It only sets the holder to true and does not notify the view model.
            var onDismiss = composer.rememberedValue()
            if (onDismiss == Composer.Empty) {
                onDismiss = {
                    markDialogShown(showDialogueState)
                }
                composer.updateRememberedValue(onDismiss)
            }
            val dismissAction = onDismiss as () -> Unit
            composer.R()
            // With showOverrideInfo true and the holder false, the dialog shows. Dismissing sets
            // the holder to true, so the next pass computes shouldShowDialogue as false and skips
            // InfoDialog.
            CommonUI.InfoDialog(dismissAction, composer, 6)
        }
        composer.R()

        val contentModifier2 = n2_2.g(
            x2_2.d(
                x2_2.d(Modifier, 0f, 1, null),
                0f,
                1,
                null
            ),
            n2_2.b(0, composer, 0, 1),
            false,
            null,
            false,
            14,
            null
        )

        composer.X(1450547113)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        val columnModifier = n3_2.e(contentModifier2, l3_2.g(q3_2.d(i3_2.a, composer, 8), p3_2.a.e()))
        val materializeColumnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
        val columnCompositeKey = androidx.compose.runtime.ComposablesKt.b(composer, 0).hashCode()
        val columnCompositionLocalMap = composer.currentCompositionLocalMap
        val materializedContentModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
        val columnConstructor = uiNode.getConstructor()
        if (composer.applier == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier()
        }
        // Starts the content column node. The endNode just before the final composer.R call closes
        // it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        val columnUpdater = Updater.constructor(composer)
        Updater.set(columnUpdater, materializeColumnMeasurePolicy, uiNode.setMeasurePolicy())
        Updater.set(columnUpdater, columnCompositionLocalMap, uiNode.setCompositionLocals())
        val setSetCompositeKeyHash = uiNode.setCompositeKeyHash()
        if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnCompositeKey) {
            columnUpdater.updateRememberedValue(columnCompositeKey)
            columnUpdater.apply(columnCompositeKey, setSetCompositeKeyHash)
        }
        Updater.set(columnUpdater, materializedContentModifier, uiNode.setModifier())

        val columnScopeContent = ColumnScopeInstance
        a3_2.a(
            x2_2.i(Modifier, a2.h_2.l(20f)),
            composer,
            6
        )

        val overrideTitleModifier = h2_2.p(Modifier, a2.h_2.l(16f), 0f, 2, null)
        // The contact's display value fills the title's format argument. With no contact, or no
        // display value, an empty string is inserted instead of null.
        val overrideTitleText = n1.g_2.c(
            R.string.temporarily_override_the_call_flow_for,
            arrayOf<Any>(screenState.contact?.displayValue ?: ""),
            composer,
            70
        )
        // Title and description read their text style and color from the theme providers on each
        // pass, so a theme change restyles both.
        val titleTextStyle = SpruceTextStyleProvider.current(composer, 6).headline
        val titleTextColor = SpruceColorProvider.current(composer, 6).textPrimary
        TextKt.l(
            overrideTitleText,
            overrideTitleModifier,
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
            p1.i3_2.e(titleTextStyle, titleTextColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
            composer,
            48,
            0,
            65532
        )

        a3_2.a(
            x2_2.i(Modifier, a2.h_2.l(2f)),
            composer,
            6
        )

        val overrideDescModifier = h2_2.p(Modifier, a2.h_2.l(16f), 0f, 2, null)
        val overrideDescText = n1.g_2.b(
            R.string.temporarily_override_the_call_flow_description,
            composer,
            6
        )
        val descTextStyle = SpruceTextStyleProvider.current(composer, 6).body
        val descTextColor = SpruceColorProvider.current(composer, 6).textSecondary
        TextKt.l(
            overrideDescText,
            overrideDescModifier,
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
            p1.i3_2.e(descTextStyle, descTextColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
            composer,
            48,
            0,
            65532
        )

        a3_2.a(
            x2_2.i(Modifier, a2.h_2.l(16f)),
            composer,
            6
        )

        // Nothing is drawn here when there is no active phone tree or when it has no schedule. An
        // active entry with a schedule but no phoneTree still shows, with an empty name.
        val selectedPhoneTree = screenState.activePhoneTree
        composer.X(344562945)
        if (selectedPhoneTree != null) {
            val treeName = selectedPhoneTree.phoneTree?.name ?: ""
            if (selectedPhoneTree.schedule != null) {
                val schedule = selectedPhoneTree.schedule
                composer.X(-67623021)
                // The formatted time is remembered per schedule. composer.changed(schedule) forces
                // a new format when a different schedule arrives, and the Empty check covers the
                // first composition.
                val scheduleChanged = composer.changed(schedule)
                var timeDisplayHolder = composer.rememberedValue()
                if (scheduleChanged || timeDisplayHolder == Composer.Empty) {
                    // The schedule's first four components go to TimeFormatter.format in order.
                    // The result is held so later passes reuse it until the schedule changes.
                    timeDisplayHolder = u4_2.i(
                        ManagePhoneTreeFragmentCompose.TimeFormatter.format(
                            schedule.component1(),
                            schedule.component2(),
                            schedule.component3(),
                            schedule.component4()
                        ),
                        null,
                        2,
                        null
                    )
                    composer.updateRememberedValue(timeDisplayHolder)
                }
                val timeDisplayState = timeDisplayHolder as b2_2<ManagePhoneTreeFragmentCompose.TimeFormatter.TimeString>
                composer.R()
                // Only the formatted text of the held TimeString reaches the summary, together
                // with the tree name.
                val timeDisplayString = currentOverrideState(timeDisplayState).formatted
                ComposeablesKt.CurrentCallFlowSummary(treeName, timeDisplayString, composer, 0)
            }
        }
        composer.R()

        a3_2.a(
            x2_2.i(Modifier, a2.h_2.l(16f)),
            composer,
            6
        )

        // treeList comes from screenState while the selection comes from overrideState, so the
        // list and its highlight come from separate state objects.
        val treeList = screenState.phoneTrees
        val selectedPhoneTreeOverride = overrideState.selectedPhoneTree
        val contentModifier3 = androidx.compose.foundation.selection.b_2.b(Modifier)
        val columnPolicy2 = ColumnKt.a(
            Arrangement.Top,
            Alignment.Start,
            composer,
            0
        )
        val currentCompositeKey2 = androidx.compose.runtime.ComposablesKt.b(composer, 0).hashCode()
        val compositionLocalMap2 = composer.currentCompositionLocalMap
        val materializedContentModifier2 = ComposedModifierKt.materializeModifier(composer, contentModifier3)
        val constructor2 = uiNode.getConstructor()
        if (composer.applier == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier()
        }
        // Starts the node for the selection section. The endNode after SectionContainer returns
        // closes it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor2)
        } else {
            composer.useNode()
        }
        val updater2 = Updater.constructor(composer)
        Updater.set(updater2, columnPolicy2, uiNode.setMeasurePolicy())
        Updater.set(updater2, compositionLocalMap2, uiNode.setCompositionLocals())
        val setCompositeKeyHash2 = uiNode.setCompositeKeyHash()
        if (updater2.inserting || updater2.rememberedValue() != currentCompositeKey2) {
            updater2.updateRememberedValue(currentCompositeKey2)
            updater2.apply(currentCompositeKey2, setCompositeKeyHash2)
        }
        Updater.set(updater2, materializedContentModifier2, uiNode.setModifier())

        composer.X(-67592310)
        // The selected id is derived again whenever overrideState.selectedPhoneTree changes. It is
        // null when nothing is selected, so no row matches.
        val overrideChanged = composer.changed(selectedPhoneTreeOverride)
        var selectedTreeIdHolder = composer.rememberedValue()
        if (overrideChanged || selectedTreeIdHolder == Composer.Empty) {
            selectedTreeIdHolder = u4_2.i(selectedPhoneTreeOverride?.id, null, 2, null)
            composer.updateRememberedValue(selectedTreeIdHolder)
        }
        val selectedTreeIdState = selectedTreeIdHolder as b2_2<String?>
        composer.R()

        // SectionContainer receives a lambda that builds the header text and the option list. The
        // lambda uses treeList, screenState, selectedTreeIdState and viewModel as captured on this
        // pass.
        ComposeablesKt.SectionContainer(
            0L,
            null,
            v0.h_2.e(
                294780569,
                true,
                { composer: Composer, i: Int ->
                    if ((i and 11) != 2 || !composer.skipping) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                294780569,
                                i,
                                -1,
                                "com.zalrelin.messenger.manageNumbers.phoneTrees.override.PhoneTreeOverrideFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneTreeOverrideFragmentScreen.kt:221)"
                            )
                        }

                        // Header column node. It stays open around the s1_2.b call and the options
                        // node, and the second endNode after the loop closes it.
                        val headerPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                        val headerCompositeKey = androidx.compose.runtime.ComposablesKt.b(composer, 0).hashCode()
                        val headerCompositionLocalMap = composer.currentCompositionLocalMap
                        val headerModifier = ComposedModifierKt.materializeModifier(composer, Modifier)
                        val headerNode = ComposeUiNode.Companion
                        val headerConstructor = headerNode.getConstructor()
                        if (composer.applier == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(headerConstructor)
                        } else {
                            composer.useNode()
                        }
                        val headerUpdater = Updater.constructor(composer)
                        Updater.set(headerUpdater, headerPolicy, headerNode.setMeasurePolicy())
                        Updater.set(headerUpdater, headerCompositionLocalMap, headerNode.setCompositionLocals())
                        val headerSetCompositeKeyHash = headerNode.setCompositeKeyHash()
                        if (headerUpdater.inserting || headerUpdater.rememberedValue() != headerCompositeKey) {
                            headerUpdater.updateRememberedValue(headerCompositeKey)
                            headerUpdater.apply(headerCompositeKey, headerSetCompositeKeyHash)
                        }
                        Updater.set(headerUpdater, headerModifier, headerNode.setModifier())

                        val headerScope = ColumnScopeInstance
                        val chooseTextModifier = h2_2.n(x2_2.h(Modifier, 0f, 1, null), a2.h_2.l(16f))
                        val chooseText = n1.g_2.b(R.string.choose_call_flow_for_temporary_override, composer, 6)
                        val chooseTextStyle = p1.i3_2.e(
                            SpruceTextStyleProvider.current(composer, 6).label,
                            SpruceColorProvider.current(composer, 6).textPrimary,
                            0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null
                        )
                        TextKt.l(
                            chooseText,
                            chooseTextModifier,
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
                            chooseTextStyle,
                            composer,
                            48,
                            0,
                            65532
                        )
                        s1_2.b(null, 0L, 0f, 0f, composer, 0, 15)

                        // The phone tree that is currently active is not offered as an override
                        val filteredList = treeList.filter { tree -> tree.id != (screenState.activePhoneTree?.phoneTree?.id ?: "") }

                        // When no tree is active, the filter compares against an empty string, so
                        // only a tree whose id is empty is dropped. For example, trees A and B
                        // with A active leave only B in filteredList.
                        val optionsPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                        val optionsCompositeKey = androidx.compose.runtime.ComposablesKt.b(composer, 0).hashCode()
                        val optionsCompositionLocalMap = composer.currentCompositionLocalMap
                        val optionsModifier = ComposedModifierKt.materializeModifier(composer, Modifier)
                        val optionsNode = ComposeUiNode.Companion
                        val optionsConstructor = optionsNode.getConstructor()
                        if (composer.applier == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier()
                        }
                        // Options column node, nested inside the header node. The first of the two
                        // endNode calls after the loop closes it.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(optionsConstructor)
                        } else {
                            composer.useNode()
                        }
                        val optionsUpdater = Updater.constructor(composer)
                        Updater.set(optionsUpdater, optionsPolicy, optionsNode.setMeasurePolicy())
                        Updater.set(optionsUpdater, optionsCompositionLocalMap, optionsNode.setCompositionLocals())
                        val optionsSetCompositeKeyHash = optionsNode.setCompositeKeyHash()
                        if (optionsUpdater.inserting || optionsUpdater.rememberedValue() != optionsCompositeKey) {
                            optionsUpdater.updateRememberedValue(optionsCompositeKey)
                            optionsUpdater.apply(optionsCompositeKey, optionsSetCompositeKeyHash)
                        }
                        Updater.set(optionsUpdater, optionsModifier, optionsNode.setModifier())

                        val optionsScope = ColumnScopeInstance
                        composer.X(1292526953)
                        // Each remaining tree becomes one selectable row followed by an s1_2.b
                        // call. An empty filtered list leaves the section with only its header
                        // text.
                        filteredList.forEach { tree ->
                            val paddedModifier = h2_2.o(x2_2.h(Modifier, 0f, 1, null), a2.h_2.l(16f), a2.h_2.l(16f))
                            // A row is selected when its id equals the held override id. For
                            // example, a held id of B with rows B and C marks only B, and a null
                            // id marks none.
                            val isSelected = currentTreeId(selectedTreeIdState) == tree.id
                            // Tapping a row only asks the view model to update the override. The
                            // highlight moves once overrideState.selectedPhoneTree changes and
                            // this content composes with it.
                            ComposablesKt.SelectableRow(
                                paddedModifier,
                                isSelected,
                                false,
                                { selectPhoneTreeOverride(viewModel, tree) },
                                v0.h_2.e(872439030, true, TreeRadioLabelContent(tree), composer, 54),
                                composer,
                                24582,
                                4
                            )
                            s1_2.b(null, 0L, 0f, 0f, composer, 0, 15)
                        }
                        composer.R()
                        // The two endNode calls close the options node first and the header node
                        // second, in reverse order of their starts.
                        composer.endNode()
                        composer.endNode()

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd()
                        }
                    } else {
                        // When the lambda's own flags show no change and skipping is allowed, the
                        // previous section content is kept.
                        composer.skipToGroupEnd()
                    }
                },
                composer,
                54
            ),
            composer,
            384,
            3
        )

        // Closes the selection section's node, which was opened before the selected-id holder.
        composer.endNode()

        a3_2.a(
            x2_2.i(Modifier, a2.h_2.l(16f)),
            composer,
            6
        )

        val saveButtonModifier = h2_2.o(x2_2.h(Modifier, 0f, 1, null), a2.h_2.l(16f), a2.h_2.l(12f))
        val saveButtonWidth = 44f
        val saveButton = x2_2.k(saveButtonModifier, a2.h_2.l(saveButtonWidth), 0f, 2, null)
        val saveButtonColors = g0_2.a.a(
            SpruceColorProvider.current(composer, 6).accent,
            0L,
            0L,
            0L,
            composer,
            g0_2.l shl 12,
            14
        )
        // Save stays disabled until the override state carries a selected tree. It reads
        // overrideState directly, not the remembered id.
        val isSaveEnabled = selectedPhoneTreeOverride != null
        // The click only calls viewModel.showDialogue and changes no local state. The button's
        // content comes from a shared singleton.
        ThemeKt.SpruceButton(
            { showDialogue(viewModel) },
            saveButton,
            isSaveEnabled,
            null,
            null,
            null,
            null,
            saveButtonColors,
            null,
            OverrideScreenSingletons.buttonContent,
            composer,
            805306416,
            376
        )

        // Closes the content column. The composer.R call that follows is the partner of
        // composer.X(1450547113) above.
        composer.endNode()
        composer.R()

        // Closes the outer node. Every startReusableNode in this branch must reach its endNode
        // before traceEventEnd.
        composer.endNode()

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // Skipping leaves the existing nodes and remembered holders as they were.
        composer.skipToGroupEnd()
    }
    }

    /**
     * Reads the held selected id through treeIdValue. Every row uses it for its comparison.
     */
    private fun currentTreeId(state: b2_2<String?>): String? = treeIdValue(state)

    /**
     * True once the info dialog has been dismissed in this composition.
     */
    private fun isDialogShown(state: b2_2<Boolean>): Boolean = state.value

    private fun treeIdValue(state: b2_2<String?>): String? = state.value

    /**
     * Writes the holder's value, which the next pass reads through isDialogShown.
     */
    private fun setDialogShown(state: b2_2<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Called only from the remembered dismiss lambda. After it runs, the next pass sees true and
     * hides the dialog.
     */
    private fun markDialogShown(state: b2_2<Boolean>) {
        setDialogShown(state, true)
    }

    /**
     * Forwards the save click with no argument, so the chosen tree is not sent with this call.
     */
    private fun showDialogue(viewModel: ViewModel) {
        viewModel.showDialogue()
    }

    /**
     * Returns the held TimeString, whose formatted text feeds the call flow summary.
     */
    private fun currentOverrideState(state: b2_2<ManagePhoneTreeFragmentCompose.TimeFormatter.TimeString>): ManagePhoneTreeFragmentCompose.TimeFormatter.TimeString = state.value

    /**
     * Forwards the tapped tree itself, not its id, to the view model.
     */
    private fun selectPhoneTreeOverride(viewModel: ViewModel, state: PhoneTree) {
        viewModel.updateSelectedPhoneTreeOverride(state)
    }
}
