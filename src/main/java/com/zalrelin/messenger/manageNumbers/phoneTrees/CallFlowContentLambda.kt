/*
 * Renders the call-flow settings screen for one phone number as a Compose layout driven by a
 * PhoneTreeViewModel.ScreenState snapshot and a set of callbacks. Invoking a CallFlowContentLambda
 * with padding draws a scrolling column of headings, switches and cards, with a bottom bar holding
 * the save button drawn over it. Toggling a row does not change the drawn switch directly: the new
 * value goes to onScheduleToggled or onSchedule247Toggled. The local switch states are remembered
 * with screenState as key, so they only change when a new snapshot is passed in. The save button's
 * enabled state is likewise computed from the snapshot's initial versus selected values.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceSwitch
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.manageNumbers.configuration.BasicCard
import com.zalrelin.messenger.manageNumbers.configuration.CardWithTitleDescription
import com.zalrelin.messenger.manageNumbers.configuration.ListDivider
import com.zalrelin.messenger.ui.compose.ShowProgressDialog

/**
 * Holds one ScreenState snapshot plus the callbacks; the switch and save-button states inside
 * content are keyed on screenState, so the screen reflects changes only when it is given a new
 * snapshot.
 */
class CallFlowContentLambda(
	private val screenState: PhoneTreeViewModel.ScreenState,
	private val onScheduleToggled: (Boolean) -> Unit,
	private val onSchedule247Toggled: (Boolean) -> Unit,
	private val onScheduleSelected: (PhoneTreeViewModel.ScheduleSelection) -> Unit,
	private val onPhoneTreeSelected: (PhoneTree, PhoneTreeViewModel.ScheduleUiModel) -> Unit,
	private val onAlwaysOnSelected: (PhoneTree) -> Unit,
	private val onSave: () -> Unit
) {

	/**
	 * Lets the instance be called like a composable function taking PaddingValues; it only
	 * forwards to content.
	 */
	@Composable
	operator fun invoke(padding: PaddingValues) {
		content(padding)
	}

	/**
	 * Public alias of isChecked, used to enable the save button from callFlowDirty.
	 */
	fun isEnabled(state: (androidx.compose.runtime.MutableState<Boolean>)) = isChecked(state)

	/**
	 * These one-line helpers read or write a MutableState's value; reading through them during
	 * composition still records the read, so a later change to the state recomposes content.
	 */
	private fun isDismissed(state: (androidx.compose.runtime.MutableState<Boolean>)) = state.value

	private fun isScheduleEnabled(state: (androidx.compose.runtime.MutableState<Boolean>)) = state.value

	private fun isEmptySchedule(state: (androidx.compose.runtime.MutableState<Boolean>)) = state.value

	private fun isOn(state: (androidx.compose.runtime.MutableState<Boolean>)) = state.value

	/**
	 * Only reached through expand, so progressDismissed is the one Boolean state this class writes
	 * itself.
	 */
	private fun setFlag(state: (androidx.compose.runtime.MutableState<Boolean>), value: Boolean) { state.value = value }

	private fun isChecked(state: (androidx.compose.runtime.MutableState<Boolean>)) = state.value

	/**
	 * Converts the measured pixel height to Dp with the current density, e.g. 168 px at density
	 * 2.0 becomes 84.dp, and stores it as the column's bottom padding.
	 */
	private fun updateSpacing(density: Density, state: (androidx.compose.runtime.MutableState<Dp>), size: IntSize) { setSpacing(state, with(density) { size.height.toDp() }) }

	private fun expand(state: (androidx.compose.runtime.MutableState<Boolean>)) { setFlag(state, true) }

	private fun getSpacing(state: (androidx.compose.runtime.MutableState<Dp>)) = state.value

	private fun setSpacing(state: (androidx.compose.runtime.MutableState<Dp>), value: Dp) { state.value = value }

	@Composable
	fun content(padding: PaddingValues) {
Box(modifier = Modifier.padding(padding)) {
    // Not keyed on screenState, so once the dialog is dismissed it stays hidden for later loading
    // states while this composable stays in composition.
    val progressDismissed = remember { mutableStateOf(false) }
    if (screenState.isLoading && !isDismissed(progressDismissed)) {
        // Dismissing sets progressDismissed to true, which removes the dialog on the next
        // recomposition.
        ShowProgressDialog { expand(progressDismissed) }
    }

    // Height of the bottom save bar, used to keep the scrolling content clear of it
    val bottomSpacing = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Union takes, for each side, the larger of the navigation bar and keyboard insets, and only
    // the bottom side is kept, so the content stays above whichever is taller.
    val insets = WindowInsets.navigationBars.union(WindowInsets.ime).only(WindowInsetsSides.Bottom)
    // The insets and bottom-bar padding come after verticalScroll, so they become part of the
    // scrolled content and the last items can be scrolled fully above the bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(insets)
            .padding(bottom = getSpacing(bottomSpacing))
    ) {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.manage_call_flow_for, screenState.phoneNumber),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.manage_call_flow_description),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.inactive)
        )
        Spacer(Modifier.height(20.dp))
        ListDivider()
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.answer_incoming_calls_with_a_call_flow),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.answer_calls_with_call_flow_description),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.inactive)
        )
        // Seeded from the snapshot and reset whenever screenState changes; nothing here writes it,
        // so the switch moves only when the caller supplies an updated state.
        val callFlowEnabled = remember(screenState) { mutableStateOf(screenState.callFlowEnabled) }
        Spacer(Modifier.height(12.dp))
        val isCallFlowEnabled = isOn(callFlowEnabled)
        // The whole row is the toggle target: a click passes !isCallFlowEnabled to
        // onScheduleToggled. The switch inside gets no handler of its own.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = isCallFlowEnabled,
                    role = Role.Switch,
                    onValueChange = onScheduleToggled
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                if (isOn(callFlowEnabled)) stringResource(R.string.on) else stringResource(R.string.off),
                style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.textPrimary)
            )
            SpruceSwitch(checked = isOn(callFlowEnabled), onCheckedChange = null)
        }
        // When the call flow is off a plain Divider closes the section; when on, a ListDivider
        // opens the schedule section instead.
        if (!isOn(callFlowEnabled)) {
            Divider()
        }
        if (isOn(callFlowEnabled)) {
            ListDivider()
            // True means schedule mode and false means 24/7 mode; it drives the switch, the
            // section heading and which cards are shown below.
            val scheduleFirst = remember(screenState) { mutableStateOf(screenState.scheduleEnabled) }
            // Computed once per snapshot; with no schedules the schedule row is disabled, its
            // label greyed and the alternate description shown.
            val hasEmptySchedule = remember(screenState) { mutableStateOf(screenState.schedules.isEmpty()) }
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.manage_call_flow_with_a_schedule),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = if (isEmptySchedule(hasEmptySchedule)) stringResource(R.string.manage_call_flow_with_a_schedule_description_no_schedule_present) else stringResource(R.string.manage_call_flow_with_a_schedule_description),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.inactive)
            )
            Spacer(Modifier.height(12.dp))
            val scheduleOn = isScheduleEnabled(scheduleFirst)
            // A click sends !scheduleOn to onSchedule247Toggled; with enabled false, when there
            // are no schedules, the row ignores clicks.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(
                        value = scheduleOn,
                        enabled = !isEmptySchedule(hasEmptySchedule),
                        role = Role.Switch,
                        onValueChange = onSchedule247Toggled
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(if (isScheduleEnabled(scheduleFirst)) R.string.on else R.string.off),
                    style = SpruceTextStyleProvider.textStyle.labelMedium.copy(
                        color = if (isEmptySchedule(hasEmptySchedule)) SpruceColorProvider.colors.inactive else SpruceColorProvider.colors.textPrimary
                    )
                )
                SpruceSwitch(checked = isScheduleEnabled(scheduleFirst), onCheckedChange = null, enabled = !isEmptySchedule(hasEmptySchedule))
            }
            ListDivider()
            Spacer(Modifier.height(20.dp))
            // The heading follows the mode; only 24/7 mode adds a description below it.
            Text(
                text = if (isScheduleEnabled(scheduleFirst)) stringResource(R.string.call_flow_schedule) else stringResource(R.string._24_7_call_flow),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
            )
            if (!isScheduleEnabled(scheduleFirst)) {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string._24_7_call_flow_description),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.inactive)
                )
            }
            Spacer(Modifier.height(12.dp))
            // Schedule mode: one card, then, once selectedSchedule is non-null, one card per entry
            // with 16.dp after each.
            if (isScheduleEnabled(scheduleFirst)) {
                if (screenState.selectedSchedule == null) {
                    BasicCard { }
                } else {
                    BasicCard { }
                    Spacer(Modifier.height(16.dp))
                    screenState.selectedSchedule.entries.forEach { scheduleUi ->
                        CardWithTitleDescription(title = { }) { }
                        Spacer(Modifier.height(16.dp))
                    }
                }
            } else {
                // 24/7 mode shows a single card whether or not a phone tree is selected, followed
                // by one 16.dp spacer.
                if (screenState.selectedPhoneTree == null) {
                    BasicCard { }
                } else {
                    BasicCard { }
                }
                Spacer(Modifier.height(16.dp))
            }
            Spacer(Modifier.height(0.dp))
        }
    }
    // Saving is possible once the call flow settings differ from the saved ones
    val callFlowDirty = remember(screenState) {
        // Any one of three cases enables saving: the call flow was on and is now off; it is on in
        // schedule mode with a changed schedule whose every entry has a phone tree; or it is on in
        // 24/7 mode with a non-null phone tree different from the initial one. A null
        // selectedSchedule falls to false through the elvis. Example: a schedule of two entries
        // with one null phoneTree makes all return false, so saving stays disabled. Turning the
        // call flow on without changing the tree or schedule matches no case either.
        mutableStateOf(
            (screenState.initialCallFlowEnabled && !screenState.callFlowEnabled) || (screenState.initialSchedule != screenState.selectedSchedule && screenState.scheduleEnabled && screenState.callFlowEnabled && screenState.selectedSchedule?.entries?.all { it.phoneTree != null } ?: false) || (screenState.initialPhoneTree != screenState.selectedPhoneTree && !screenState.scheduleEnabled && screenState.callFlowEnabled && screenState.selectedPhoneTree != null)
        )
    }
    // Aligned to the bottom of the Box and drawn over the column. onSizeChanged reports its height
    // after each layout and feeds bottomSpacing. That padding is 0.dp on the first frame and is
    // applied once the bar has been measured.
    Surface(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .onSizeChanged { updateSpacing(density, bottomSpacing, it) },
        elevation = 16.dp
    ) {
        // onSave takes no arguments; the selection it saves is not passed from here, and the
        // button is enabled only when callFlowDirty holds.
        IconButton(onClick = onSave, enabled = isEnabled(callFlowDirty)) { Icon(Icons.Rounded.Check, contentDescription = null) }
    }
}
	}
}
