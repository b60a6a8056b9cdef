/*
 * Builds the call flow settings screen for one number and wires it to PhoneTreeViewModel and to
 * callbacks from the caller. ManagePhoneTreeFragmentScreen owns the screen-level state: a
 * save-in-progress flag, the error and discard-changes dialogs, and back-press interception while
 * the selection differs from the original. It passes view model actions down into
 * ManageCallFlowContent. That composable lays out a bottom sheet host around a scaffold holding
 * the call flow toggle, the schedule or 24/7 selection and the save button. Data flows down from
 * screenState, and taps flow up as callbacks, either to the view model or to the caller.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.Role
import app.theme.SpruceColorProvider
import app.theme.SpruceSwitch
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.manageNumbers.configuration.ListDivider
import com.zalrelin.messenger.manageNumbers.configuration.TitleBodyWithContentHolder
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceUriHandlerProvider
import app.error.display.ErrorMapper

/** Content a screen puts in the bottom sheet; it is handed the function that hides the sheet. */
private typealias SheetContentState = @Composable (hide: () -> Unit) -> Unit

/**
 * Manages the content of the Call Flow for the given number. These states include showing toggle,
 * schedule selection, etc.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManageCallFlowContent(
    screenState: PhoneTreeViewModel.ScreenState,
    onSave: () -> Unit,
    updatePhoneTreeEnabled: (Boolean) -> Unit,
    updateScheduled: (Boolean) -> Unit,
    onSelectSchedule: (PhoneTreeViewModel.Schedule?) -> Unit,
    onSelect247CallFlow: (PhoneTree?) -> Unit,
    onSelectScheduleCallFlow: (PhoneTree?, PhoneTreeViewModel.PhoneTreeCard) -> Unit
) {
    val mContext = LocalContext.current
    // Hiding the sheet is a suspending call, so the hide callback handed to sheet content launches
    // it in this scope.
    val scope: CoroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // With skipHalfExpanded set, the sheet moves between hidden and fully expanded with no
    // half-open stop.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // When this holds content, the sheet composes it and passes a hide function; while it is null
    // only the spacer is drawn.
    var sheetContentStateHolder: SheetContentState? by remember { mutableStateOf(null) }

    // The sheet layout wraps the whole scaffold, so its half-transparent scrim also covers the top
    // bar.
    ModalBottomSheetLayout(
        modifier = Modifier,
        sheetState = modalBottomSheetState,
        sheetContent = {
            // Keeps the sheet from being empty while there is nothing to show
            Spacer(modifier = Modifier.height(1.dp))
            sheetContentStateHolder?.let { sheetContent ->
                sheetContent { scope.launch { modalBottomSheetState.hide() } }
            }
        },
        sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
        scrimColor = Color.Black.copy(alpha = 0.5F)
    ) {
        // Bottom navigation bar insets are applied here so the save button at the end of the
        // column is not drawn under the system navigation bar.
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(title = { Text(text = stringResource(R.string.call_flow)) })
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // Create the call flow toggle
                CallFlowToggle(
                    toggleEnabled = screenState.isPhoneTreeEnabled(),
                    toggle = updatePhoneTreeEnabled,
                    modifier = Modifier.fillMaxWidth()
                )

                // The schedule and call flow rows are composed only while the call flow toggle is
                // on; turning it off removes them from the screen.
                if (screenState.isPhoneTreeEnabled()) {
                    ManagePhoneTreeCallFlowScheduleSelection(
                        modifier = Modifier.fillMaxWidth(),
                        screenState = screenState,
                        onSelect247 = onSelect247CallFlow,
                        onSelectSchedule = onSelectSchedule,
                        onSelectScheduleCallFlow = onSelectScheduleCallFlow,
                        updateScheduled = updateScheduled
                    )
                }

                // Tapping sends onSave to the caller as given; ManagePhoneTreeFragmentScreen is
                // the one that blocks repeated saves.
                Button(
                    onClick = onSave,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.save))
                }
            }
        }
    }
}

/**
 * Display the Manage Phone Tree fragment screen.
 */
@Composable
fun ManagePhoneTreeFragmentScreen(
    screenState: PhoneTreeViewModel.ScreenState,
    viewModel: PhoneTreeViewModel,
    onDone: () -> Unit,
    onSelectSchedule: (PhoneTreeViewModel.Schedule?) -> Unit,
    onSelect247CallFlow: (PhoneTree?) -> Unit,
    onSelectScheduleCallFlow: (PhoneTree?, PhoneTreeViewModel.PhoneTreeCard) -> Unit,
) {
    // Needed by ErrorMapper to turn an error into a message string.
    val mContext = LocalContext.current
    val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // Kept with rememberSaveable so that after the screen is recreated it still waits for the save
    // to succeed.
    var callFlowUpdateCallInProgress by rememberSaveable { mutableStateOf(false) }
    // The effect below is part of the composition only while a save is in progress; clearing the
    // flag removes it and cancels its collection.
    if (callFlowUpdateCallInProgress) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // The running effect calls the latest onDone without restarting when the caller passes a
        // new lambda.
        val currentOnDone by rememberUpdatedState(onDone)
        // Keyed on screenState, so each new state restarts the effect. screenState is a plain
        // parameter, not snapshot state, so snapshotFlow emits it once per restart.
        // flowWithLifecycle holds that emission until the lifecycle is at least STARTED, so onDone
        // is not called while the screen is in the background.
        LaunchedEffect(screenState, lifecycle) {
            // Once the update has gone through, leave the screen
            snapshotFlow { screenState }
                .filter { it.isSuccess() }
                .flowWithLifecycle(lifecycle)
                .collect {
                    // The flag is cleared before leaving so the effect is removed and onDone
                    // cannot fire a second time for a later success state.
                    callFlowUpdateCallInProgress = false
                    currentOnDone()
                }
        }
    }

    AppTheme {
        // An error is shown again on every composition until viewModel.errorShown() is called from
        // either the OK button or a dismiss.
        val error = screenState.getError()
        if (error != null) {
            // Clearing the flag here stops the wait for success and lets the user press save again
            // after a failed update.
            callFlowUpdateCallInProgress = false
            val dismissError: () -> Unit = { viewModel.errorShown() }
            val messageSink = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = dismissError,
                confirmButton = {
                    TextButton(onClick = dismissError) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                text = {
                    Text(text = ErrorMapper.getErrorMessage(mContext, error))
                }
            )
        }

        // Whether the discard changes dialog is shown
        var showDiscardDialog by remember { mutableStateOf(false) }
        // Plain remember, not saveable, so a confirmed discard does not survive the screen being
        // recreated.
        var discardConfirmed by remember { mutableStateOf(false) }
        if (showDiscardDialog) {
            AlertDialog(
                onDismissRequest = { showDiscardDialog = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            showDiscardDialog = false
                            discardConfirmed = true
                        }
                    ) {
                        Text(text = stringResource(R.string.discard))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDiscardDialog = false }) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(text = stringResource(R.string.discard_changes_title)) },
                text = { Text(text = stringResource(R.string.discard_changes_message)) }
            )
        }

        // Recomputed for each new screenState. It is true if the toggle differs from the original.
        // With the toggle on, it is also true if the schedule switch differs from the original or
        // the active selection differs. For example, if the toggle was on and is still on, the
        // schedule is off as before, and getSelected247Menu() no longer equals
        // getSelectedPhoneTree(), the result is true. If the toggle is off both now and
        // originally, the result is false whatever the schedule values are.
        val hasChangedSelectedCallFlow by remember(screenState) {
            mutableStateOf(
                screenState.isPhoneTreeEnabled() != screenState.isOriginalPhoneTreeEnabled() ||
                    screenState.isPhoneTreeEnabled() && (
                        screenState.isScheduleEnabled() != screenState.isOriginalScheduleEnabled() ||
                            if (screenState.isScheduleEnabled()) {
                                screenState.getSelectedSchedule2() != screenState.getSelectedSchedule()
                            } else {
                                screenState.getSelected247Menu() != screenState.getSelectedPhoneTree()
                            }
                        )
            )
        }

        // Back is not intercepted after a discard is confirmed, so the re-dispatched back press
        // below can go through. It is also not intercepted once the save has succeeded.
        val interceptBack = hasChangedSelectedCallFlow && !discardConfirmed && !screenState.isSuccess()
        BackHandler(enabled = interceptBack) {
            // Instead of leaving, the first back press with unsaved changes opens the discard
            // dialog.
            showDiscardDialog = true
        }

        // After the user confirmed discarding, go back for real
        LaunchedEffect(discardConfirmed) {
            if (discardConfirmed) {
                // By the time this runs, the recomposition that set discardConfirmed has turned
                // interceptBack off. The dispatched back press therefore goes past this handler.
                // If there is no dispatcher owner, nothing happens.
                backPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        ManageCallFlowContent(
            screenState = screenState,
            onSave = {
                if (!callFlowUpdateCallInProgress) {
                    callFlowUpdateCallInProgress = true
                    viewModel.save()
                }
            },
            updatePhoneTreeEnabled = { viewModel.setPhoneTreeEnabled(it) },
            updateScheduled = { viewModel.setScheduleEnabled(it) },
            onSelectSchedule = onSelectSchedule,
            onSelect247CallFlow = onSelect247CallFlow,
            onSelectScheduleCallFlow = onSelectScheduleCallFlow
        )
    }
}

/**
 * The row that turns answering with a call flow on or off; the whole row is the toggle target.
 */
@Composable
fun CallFlowToggle(
    toggleEnabled: Boolean,
    toggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Heading, on/off switch row, then a divider. The column itself takes the modifier, which is
    // full width at the call site.
    Column(modifier = modifier) {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.answer_incoming_calls_with_a_call_flow),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        // This switch is always enabled, unlike the schedule switch, which depends on whether any
        // schedules exist.
        SwitchRow(checked = toggleEnabled, enabled = true, onCheckedChange = toggle)
        ListDivider()
    }
}

/**
 * With the call flow on: the schedule toggle, then either the schedule (its name and one row per
 * period label with the call flow chosen for it) or the single 24/7 call flow.
 */
@Composable
fun ManagePhoneTreeCallFlowScheduleSelection(
    modifier: Modifier,
    screenState: PhoneTreeViewModel.ScreenState,
    onSelect247: (PhoneTree?) -> Unit,
    onSelectSchedule: (PhoneTreeViewModel.Schedule?) -> Unit,
    onSelectScheduleCallFlow: (PhoneTree?, PhoneTreeViewModel.PhoneTreeCard) -> Unit,
    updateScheduled: (Boolean) -> Unit
) {
    // With no schedules the schedule switch is disabled and the description explains why.
    val noSchedules = screenState.getSchedules2().isEmpty()
    // Heading, a description that depends on whether schedules exist, the schedule switch, a
    // divider, then either the schedule rows or the single 24/7 row.
    Column(modifier = modifier) {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.manage_call_flow_with_a_schedule),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Text(
            text = stringResource(
                if (noSchedules) R.string.manage_call_flow_with_a_schedule_description_no_schedule_present
                else R.string.manage_call_flow_with_a_schedule_description
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.inactive)
        )
        // With no schedules, the switch cannot be toggled but still shows isScheduleEnabled(). A
        // schedule switch that is already on appears on and disabled.
        SwitchRow(checked = screenState.isScheduleEnabled(), enabled = !noSchedules, onCheckedChange = updateScheduled)
        ListDivider()
        if (screenState.isScheduleEnabled()) {
            // A null schedule shows the select-schedule placeholder in the tertiary color, and no
            // period rows follow.
            val schedule = screenState.getSelectedSchedule2()
            TitleBodyWithContentHolder(
                title = stringResource(R.string.current_schedule),
                body = schedule?.getScheduleName() ?: stringResource(R.string.select_schedule),
                bodyColor = if (schedule == null) SpruceColorProvider.colors.textTertiary else SpruceColorProvider.colors.textPrimary,
                onClick = { onSelectSchedule(schedule) }
            )
            // One row per card of the selected schedule, titled with its period label. Each tap
            // passes that card's current call flow, which may be null, along with the card.
            schedule?.getPhoneTree2()?.forEach { card ->
                val phoneTree = card.getPhoneTree2()
                TitleBodyWithContentHolder(
                    title = stringResource(R.string.call_flow_during, card.getPeriodLabelName()),
                    body = phoneTree?.name ?: stringResource(R.string.select_call_flow),
                    bodyColor = if (phoneTree == null) SpruceColorProvider.colors.textTertiary else SpruceColorProvider.colors.textPrimary,
                    onClick = { onSelectScheduleCallFlow(phoneTree, card) }
                )
            }
        } else {
            // The single row used when the schedule is off; tapping passes the current 24/7 call
            // flow, which may be null.
            val phoneTree = screenState.getSelected247Menu()
            TitleBodyWithContentHolder(
                title = stringResource(R.string._24_7_call_flow),
                body = phoneTree?.name ?: stringResource(R.string.select_call_flow),
                bodyColor = if (phoneTree == null) SpruceColorProvider.colors.textTertiary else SpruceColorProvider.colors.textPrimary,
                onClick = { onSelect247(phoneTree) }
            )
        }
    }
}

/**
 * Full-width row with an On or Off label and a switch. The whole row handles taps through
 * toggleable with the Switch role, and the switch itself takes no clicks, so each tap is handled
 * once.
 */
@Composable
private fun SwitchRow(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label follows checked, and its color turns inactive when the row is disabled.
        Text(
            stringResource(if (checked) R.string.on else R.string.off),
            style = SpruceTextStyleProvider.textStyle.labelMedium.copy(
                color = if (enabled) SpruceColorProvider.colors.textPrimary else SpruceColorProvider.colors.inactive
            )
        )
        // onCheckedChange is null so the switch only shows the state; toggling happens through the
        // row's toggleable modifier.
        SpruceSwitch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}
