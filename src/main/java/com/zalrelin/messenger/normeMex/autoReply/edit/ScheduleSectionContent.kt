/*
 * Builds the body of the schedule card: a full-width clickable row that reports
 * screenState.selectedSchedule to onScheduleClick. The row holds a weighted column with a
 * schedule_periods heading, a spacer and a summary text, followed by a spacer and an
 * accent-colored edit label. The summary lists the period labels of enabled cards one per line, or
 * shows the select string in placeholder color when no card is enabled. The enabled list lives in
 * a remembered MutableState that is replaced whenever the freshly filtered list differs, and both
 * the color and the text are read from that state.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.Card
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScheduleState
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import n1.g_2
import p1.i3_2
import theme.AppColorProvider
import theme.AppTextStyleProvider

/**
 * Clickable row listing the enabled schedule periods, followed by an edit label.
 */
internal class ScheduleSectionContent(
    private val onScheduleClick: (ScheduleState) -> Unit,
    private val screenState: ScreenState
) : Function2<Composer, Int, Unit> {

    /**
     * It is used only by the row's click lambda and passes the schedule straight to action with no
     * checks.
     */
    private fun invokeCallback(
        action: (ScheduleState) -> Unit,
        selectedSchedule: ScheduleState
    ) = action(selectedSchedule)

    /**
     * Every read of the summary list goes through this function, which returns the state's current
     * value.
     */
    private fun readSelectedItems(state: MutableState<List<Card>>): List<Card> = state.value

    override fun invoke(composer: Composer, changed: Int) {
        // changed = 3 gives 3 and 11 = 3, which is not 2, so the body runs without consulting
        // composer.j().
        if (changed and 11 != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(933699702, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditAutoReplyFragmentScreen.kt:569)")
            }
            val companion = Modifier.f
            val modifier = PaddingKt.o(
                SizeKt.h(
                    ClickableKt.j(
                        companion,
                        false,
                        null,
                        null,
                        null,
                        {
                            // screenState.selectedSchedule is read when the click fires, not when
                            // the row is composed.
                            invokeCallback(onScheduleClick, screenState.selectedSchedule)
                        },
                        15,
                        null
                    ), 0.0f, 1, null
                ), a2.h_2.l(16f), a2.h_2.l(12f)
            )
            val alignmentCompanion = Alignment.a
            val verticalAlignment = alignmentCompanion.i()
            val arrangement = Arrangement.a
            val horizontalArrangement = arrangement.f()
            val rowMeasurePolicy = RowKt.b(
                horizontalArrangement,
                verticalAlignment,
                composer,
                54
            )
            val rowKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val rowLocalMap = composer.t()
            val rowModifier = ComposedModifierKt.e(composer, modifier)
            val nodeCompanion = ComposeUiNode.i
            val rowConstructor = nodeCompanion.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(rowConstructor)
            } else {
                composer.u()
            }
            val rowUpdater = Updater.b(composer)
            Updater.e(rowUpdater, rowMeasurePolicy, nodeCompanion.e())
            Updater.e(rowUpdater, rowLocalMap, nodeCompanion.g())
            val setRowKeyHash = nodeCompanion.b()
            // The key hash is written only when rowUpdater.g() is true or the stored hash from
            // rowUpdater.D() differs from rowKeyHash.
            if (rowUpdater.g() || rowUpdater.D() != rowKeyHash) {
                rowUpdater.v(rowKeyHash)
                rowUpdater.o(rowKeyHash, setRowKeyHash)
            }
            Updater.e(rowUpdater, rowModifier, nodeCompanion.f())

            // Left part of the row takes all remaining width
            val weightModifier = v2_2.b(RowScopeInstance.a, companion, 1.0f, false, 2, null)
            // This column is a child of the row. It is set up after the row's modifier is applied
            // and is ended by the first composer.x(), after the summary text.
            val columnMeasurePolicy = ColumnKt.a(arrangement.i(), alignmentCompanion.k(), composer, 0)
            val columnKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val columnLocalMap = composer.t()
            val columnModifier = ComposedModifierKt.e(composer, weightModifier)
            val columnConstructor = nodeCompanion.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(columnConstructor)
            } else {
                composer.u()
            }
            val columnUpdater = Updater.b(composer)
            Updater.e(columnUpdater, columnMeasurePolicy, nodeCompanion.e())
            Updater.e(columnUpdater, columnLocalMap, nodeCompanion.g())
            val setColumnKeyHash = nodeCompanion.b()
            if (columnUpdater.g() || columnUpdater.D() != columnKeyHash) {
                columnUpdater.v(columnKeyHash)
                columnUpdater.o(columnKeyHash, setColumnKeyHash)
            }
            Updater.e(columnUpdater, columnModifier, nodeCompanion.f())
            // The heading, spacer and summary are stacked in this column in that order.
            TextKt.l(
                g_2.b(R.string.schedule_periods, composer, 6), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                i3_2.e(
                    AppTextStyleProvider.getTextStyle(composer, 6).subheading,
                    AppColorProvider.getColors(composer, 6).secondaryText, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                    null, null, 0, 0, null, 16777214, null
                ),
                composer,
                0, 0, 65534
            )
            SpacerKt.a(
                SizeKt.i(
                    companion,
                    a2.h_2.l(4f)
                ), composer, 6
            )
            // Remember group: the enabled-card list is stored in this composition slot and is
            // replaced whenever screenState.selectedSchedule.cards yields a different list.
            composer.X(-909898645)
            var remembered = composer.D()
            // The filter runs on every pass through this code, even when the stored state is kept;
            // only the state object is replaced on a change.
            val enabledCards = screenState.selectedSchedule.cards.filter { it.isEnabled }
            @Suppress("UNCHECKED_CAST")
            if (remembered == Composer.a.a() || (remembered as MutableState<List<Card>>).value != enabledCards) {
                remembered = SnapshotStateKt.i(enabledCards, null, 2, null)
                composer.v(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val selectedItems = remembered as MutableState<List<Card>>
            composer.R()
            // An empty enabled list picks placeholderText and any other list picks primaryText.
            // Each branch has its own group key, closed by composer.R() inside also.
            val color = if (readSelectedItems(selectedItems).isEmpty()) {
                composer.X(1858254668)
                AppColorProvider.getColors(
                    composer,
                    6
                ).placeholderText.also {
                    composer.R()
                }
            } else {
                composer.X(1858397578)
                AppColorProvider.getColors(
                    composer,
                    6
                ).primaryText.also {
                    composer.R()
                }
            }
            composer.X(-909875932)
            // For example, enabled cards labelled Mon and Tue give those two labels on separate
            // lines. When every card is disabled or there are no cards, the select string is
            // shown.
            val text = if (readSelectedItems(selectedItems).isEmpty()) {
                g_2.b(R.string.select, composer, 6)
            } else {
                buildString {
                    readSelectedItems(selectedItems).forEachIndexed { index, date ->
                        append(date.periodLabelName)
                        // A separator is added only between entries. With three cards, newlines
                        // follow indexes 0 and 1 but not 2, so there is no trailing newline.
                        if (index < readSelectedItems(selectedItems).size - 1) {
                            append("\n")
                        }
                    }
                }
            }
            composer.R()
            TextKt.l(
                text, null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                i3_2.e(
                    AppTextStyleProvider.getTextStyle(composer, 6).body,
                    color, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777214, null
                ), composer, 0, 0, 65534
            )
            // This ends the weighted column; the spacer and edit label below are emitted as its
            // siblings in the row.
            composer.x()
            // This spacer sits between the weighted column and the edit label.
            SpacerKt.a(
                SizeKt.v(
                    Modifier.f,
                    a2.h_2.l(4f)
                ), composer, 6
            )
            // The edit label is the last child of the row and is rendered however many cards are
            // enabled.
            TextKt.l(
                g_2.b(R.string.edit, composer, 6), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                i3_2.e(
                    AppTextStyleProvider.getTextStyle(composer, 6).body,
                    AppColorProvider.getColors(composer, 6).accent, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                    null, null, 0, 0, null, 16777214, null
                ), composer,
                0, 0, 65534
            )
            // This ends the row, matching the first composer.J() in this method.
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }

}
