/*
 * Lays out the body of the contact-groups screen as a single box layout node holding three
 * children in order: an empty-search message, a lazy list and a loading indicator, so later
 * children draw above earlier ones. The screen state, the search flag, the three row lists and the
 * tap callback are fixed at construction. Content reads them on each pass, and it rebuilds the
 * list builder only when a list or the callback changes. The builder comes from the companion's
 * buildLazyList, which hands each list to that section's key, content-type and item classes, and
 * those classes all index into that same list.
 */
package com.zalrelin.messenger.contactGroups

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.c7_2
import androidx.compose.material.rb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.h_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.b0_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.zalrelin.messenger.R
import p1.i3_2
import theme.ColorProvider
import theme.LazyColumnWithInsets
import theme.TextStyleProvider

/**
 * Body of the main screen inside a box: a "no results" message when a finished search found
 * nothing, the list of teammate, team and VoIP phone sections, and a progress indicator at the
 * top while loading.
 */
internal class MainScreenContent(
    private val screenState: ContactGroupsViewModel.ScreenState,
    private val searching: Boolean,
    private val teammates: b0_2<RowData>,
    private val teams: b0_2<RowData>,
    private val voipPhones: b0_2<RowData>,
    private val onRowTap: (RowData) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Emits the box node and its children. The flag arithmetic lets a recomposition be skipped
     * when nothing relevant has changed.
     */
    fun Content(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1 to 3 of changed describe padding. When the caller leaves them at zero, the
        // composer compares padding itself and stores 4 for changed or 2 for unchanged.
        if ((dirty and 0x0000000e) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // Mask 0x5b keeps bits 1, 2, 8, 16 and 64. For example, changed = 16 with the same padding
        // gives dirty 18, so the pass is skipped if the composer is skipping. Changed padding
        // gives 20, and the body runs.
        if ((dirty and 0x0000005b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The skip return comes before this call, so a skipped pass never reaches the
        // traceEventEnd at the bottom.
        if (isTraceInProgress()) {
            traceEventStart(
                -2017871221,
                dirty,
                -1,
                "com.zalrelin.messenger.contactGroups.MainScreen.<anonymous>.<anonymous> (ContactGroupsPickerScreen.kt:253)"
            )
        }
        val modifier = x2_2.f(Modifier.padding(padding), 0.0f, 1, null)
        // Box layout node holding the message, the list and the progress indicator.
        val measurePolicy = androidx.compose.foundation.layout.j_2.i(Alignment.o(), false)
        // The composite key hash is read before the node is opened, so it identifies this position
        // in the composition.
        val compositeKeyHash = h_2.b(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        val factory = ComposeUiNode.Constructor
        // Emitting a node needs an applier. Without one, invalidApplier is called before any node
        // is created.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The first composition creates a new layout node. Later passes reuse the node already in
        // the slot table.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The hash is pushed to the node only on insertion or when it differs from the remembered
        // one. This avoids an apply on every pass.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        updater.set(materialized, ComposeUiNode.SetModifier)
        val boxScope: BoxScope = BoxScopeInstance
        // The replace group wraps the optional message, so the slots after it line up whether or
        // not the message is emitted.
        composer.startReplaceGroup(1661536360)
        // The message needs all four conditions. For example, loading = false, searching = true
        // and one team row means no message. While loading is true, the message stays hidden even
        // with all lists empty.
        if (!screenState.loading && searching && teammates.isEmpty() && teams.isEmpty() && voipPhones.isEmpty()) {
            val messageModifier = with(boxScope) { Modifier.align(Alignment.e()) }
            rb_2.l(
                n1.g_2.b(R.string.no_results, composer, 6),
                messageModifier,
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).message,
                    ColorProvider.getColors(composer, 6).emptyText,
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    0, 0, 0L, null, null, null, 0, 0, null, 16777214, null
                ),
                composer,
                0,
                0,
                65532
            )
        }
        composer.endReplaceGroup()
        val listModifier = x2_2.h(Modifier, 0.0f, 1, null)
        // This group holds the remembered list builder and the four change checks feeding it.
        composer.startReplaceGroup(1661567686)
        // The list content is rebuilt only when one of its inputs changes.
        val inputsChanged = composer.changed(teammates) or
            composer.changed(onRowTap) or
            composer.changed(teams) or
            composer.changed(voipPhones)
        var listContent = composer.rememberedValue()
        // Composer.Empty marks a slot never written, so the first composition always builds the
        // lambda. The lambda does not read loading or searching, so they are not among its inputs.
        if (inputsChanged || listContent == Composer.Empty) {
            listContent = { scope: LazyListScope ->
                buildLazyList(
                    teammates,
                    teams,
                    voipPhones,
                    onRowTap,
                    scope
                )
            }
            composer.updateRememberedValue(listContent)
        }
        composer.endReplaceGroup()
        // The cast holds because only the builder lambda is ever stored in that remembered slot.
        LazyColumnWithInsets(
            listModifier,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            listContent as (LazyListScope) -> Unit,
            composer,
            6,
            254
        )
        val loading = screenState.loading
        composer.startReplaceGroup(1661729474)
        // Emitted after the list, so the indicator draws over the list rather than under it.
        if (loading) {
            c7_2.B(
                with(boxScope) { x2_2.h(Modifier, 0.0f, 1, null).align(Alignment.m()) },
                0L,
                0L,
                0,
                composer,
                0,
                14
            )
        }
        composer.endReplaceGroup()
        // Closes the box node opened by startReusableNode. All three children must be emitted
        // before this point.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Entry point for the caller, which supplies the inner padding and the change flags.
     */
    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        Content(padding, composer, changed)
    }

    companion object {
        /**
         * Adds sections in a fixed order: teammates, then teams, then VoIP phones. An empty list
         * adds nothing, so three empty lists give an empty lazy list.
         */
        private fun buildLazyList(
            teammates: b0_2<RowData>,
            teams: b0_2<RowData>,
            voipPhones: b0_2<RowData>,
            onRowTap: (RowData) -> Unit,
            content: LazyListScope
        ): Unit {
            // Each non-empty section adds a top spacer, a header, a bottom spacer and its rows.
            if (!teammates.isEmpty()) {
                // Fixed string keys distinguish the three section headers and spacers from each
                // other and from row keys. Spacers share the "spacer" content type, so their
                // compositions can be reused across sections.
                content.item(
                    "teammateTopSpacer",
                    "spacer",
                    PickerComposables.spacerAfterSearch
                )
                content.item(
                    "teammateHeader",
                    "header",
                    PickerComposables.teammatesHeader
                )
                content.item(
                    "teammateBottomSpacer",
                    "spacer",
                    PickerComposables.spacerAfterTeammates
                )
                // One item per row. Keys and content types are looked up by index in the same list
                // passed to the item content, so all three always see the same row.
                content.items(
                    teammates.size,
                    TeammateKeyLambda(
                        { teammateKey(it) },
                        teammates
                    ),
                    TeammateContentTypeLambda(
                        { teammateContentType(it) },
                        teammates
                    ),
                    composableLambdaInstance(
                        802480018,
                        true,
                        TeammateItemContent(
                            teammates,
                            onRowTap
                        )
                    )
                )
            }
            // Same four-part pattern as teammates, with team-specific keys and static content.
            if (!teams.isEmpty()) {
                content.item(
                    "teamTopSpacer",
                    "spacer",
                    PickerComposables.spacerBeforeTeams
                )
                content.item(
                    "teamHeader",
                    "header",
                    PickerComposables.teamsHeader
                )
                content.item(
                    "teamBottomSpacer",
                    "spacer",
                    PickerComposables.spacerAfterTeams
                )
                content.items(
                    teams.size,
                    TeamKeyLambda(
                        { teamKey(it) },
                        teams
                    ),
                    TeamContentTypeLambda(
                        { teamContentType(it) },
                        teams
                    ),
                    composableLambdaInstance(
                        802480018,
                        true,
                        TeamItemContent(
                            teams,
                            onRowTap
                        )
                    )
                )
            }
            // The VoIP section comes last, after teammates and teams, whenever it has rows.
            if (!voipPhones.isEmpty()) {
                content.item(
                    "voipPhoneTopSpacer",
                    "spacer",
                    PickerComposables.spacerBeforeVoip
                )
                content.item(
                    "voipPhoneHeader",
                    "header",
                    PickerComposables.voipPhonesHeader
                )
                content.item(
                    "voipPhoneBottomSpacer",
                    "spacer",
                    PickerComposables.spacerAfterVoip
                )
                content.items(
                    voipPhones.size,
                    VoipPhoneKeyLambda(
                        { voipPhoneKey(it) },
                        voipPhones
                    ),
                    VoipPhoneContentTypeLambda(
                        { voipPhoneContentType(it) },
                        voipPhones
                    ),
                    composableLambdaInstance(
                        802480018,
                        true,
                        VoipPhoneItemContent(
                            voipPhones,
                            onRowTap
                        )
                    )
                )
            }
            return Unit
        }

        /**
         * Row keys are entityId values. A lazy list needs every key to be unique across the whole
         * list, so an entityId must not appear twice, even in different sections.
         */
        private fun teammateKey(it: RowData): Any {
            return it.entityId
        }

        /**
         * Every row in every section shares the "entity" content type, so row compositions can be
         * reused across sections while scrolling.
         */
        private fun teammateContentType(it: RowData): Any {
            return "entity"
        }

        private fun teamKey(it: RowData): Any {
            return it.entityId
        }

        private fun teamContentType(it: RowData): Any {
            return "entity"
        }

        private fun voipPhoneKey(it: RowData): Any {
            return it.entityId
        }

        private fun voipPhoneContentType(it: RowData): Any {
            return "entity"
        }
    }
}
