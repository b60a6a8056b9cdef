package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
    onSelectSchedule: (PhoneTreeViewModel.ScheduleSelection) -> Unit,
    onSelect247CallFlow: (PhoneTree) -> Unit,
    onSelectScheduleCallFlow: (PhoneTree, PhoneTreeViewModel.ScheduleUiModel) -> Unit
) {
    val mContext = LocalContext.current
    val scope: CoroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    var sheetContentStateHolder: SheetContentState? by remember { mutableStateOf(null) }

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
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.c.only(WindowInsetsSides.e)),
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
                    toggleEnabled = screenState.phoneTreeEnabled,
                    toggle = updatePhoneTreeEnabled,
                    modifier = Modifier.fillMaxWidth()
                )

                if (screenState.phoneTreeEnabled) {
                    ManagePhoneTreeCallFlowScheduleSelection(
                        modifier = Modifier.fillMaxWidth(),
                        screenState = screenState,
                        onSelect247 = onSelect247CallFlow,
                        onSelectSchedule = onSelectSchedule,
                        onSelectScheduleCallFlow = onSelectScheduleCallFlow,
                        updateScheduled = updateScheduled
                    )
                }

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
    onSelectSchedule: (PhoneTreeViewModel.ScheduleSelection) -> Unit,
    onSelect247CallFlow: (PhoneTree) -> Unit,
    onSelectScheduleCallFlow: (PhoneTree, PhoneTreeViewModel.ScheduleUiModel) -> Unit,
) {
    val mContext = LocalContext.current
    val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    var callFlowUpdateCallInProgress by rememberSaveable { mutableStateOf(false) }
    if (callFlowUpdateCallInProgress) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val currentOnDone by rememberUpdatedState(onDone)
        LaunchedEffect(screenState, lifecycle) {
            // Once the update has gone through, leave the screen
            snapshotFlow { screenState }
                .filter { it.saved }
                .flowWithLifecycle(lifecycle)
                .collect {
                    callFlowUpdateCallInProgress = false
                    currentOnDone()
                }
        }
    }

    AppTheme {
        val error = screenState.error
        if (error != null) {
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

        val hasChangedSelectedCallFlow by remember(screenState) {
            mutableStateOf(
                screenState.phoneTreeEnabled != screenState.initialPhoneTreeEnabled ||
                    screenState.phoneTreeEnabled && (
                        screenState.scheduled != screenState.initialScheduled ||
                            if (screenState.scheduled) {
                                screenState.scheduleEvviVia != screenState.initialScheduleEvviVia
                            } else {
                                screenState.callFlow247 != screenState.initialCallFlow247
                            }
                        )
            )
        }

        val interceptBack = hasChangedSelectedCallFlow && !discardConfirmed && !screenState.saved
        BackHandler(enabled = interceptBack) {
            showDiscardDialog = true
        }

        // After the user confirmed discarding, go back for real
        LaunchedEffect(discardConfirmed) {
            if (discardConfirmed) {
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
            updatePhoneTreeEnabled = { viewModel.updatePhoneTreeEnabled(it) },
            updateScheduled = { viewModel.updateScheduled(it) },
            onSelectSchedule = onSelectSchedule,
            onSelect247CallFlow = onSelect247CallFlow,
            onSelectScheduleCallFlow = onSelectScheduleCallFlow
        )
    }
}
