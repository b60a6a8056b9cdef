/*
 * Builds the Compose screen for editing an auto-reply, plus small shared pieces for channel
 * labels, category titles, endpoint rows and section headers. The caller passes in a ScreenState
 * and callbacks, and the composables render that state and forward user actions, so nothing here
 * changes the data itself. The only local state is the discard-dialog flag, the leaving flag and
 * the bottom-sheet slot. EditAutoReplyFragmentScreen is the public entry point: it applies the
 * theme, guards back navigation and wires the view model's error and schedule callbacks into the
 * private content composable. The top bar's back action runs the same save callback as the list.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.ComposableContentSlot
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.utils.LinkableText as LinkText
import com.zalrelin.messenger.utils.getNormalTextStyle as linkTextStyle
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceTheme as spruceTheme
import app.error.display.ErrorMapper
import kotlinx.coroutines.launch

/**
 * Maps a channel type to the string resource for its label; any value not listed, including ones
 * added to the enum later, falls back to the unknown label.
 */
@StringRes
fun ChannelType.labelRes(): Int = when (this) {
    ChannelType.APP -> R.string.secure_message
    ChannelType.SMS -> R.string.sms
    ChannelType.EMAIL -> R.string.email
    ChannelType.FAX -> R.string.fax
    ChannelType.VOICE -> R.string.voice
    ChannelType.VIDEO -> R.string.video
    else -> R.string.unknown
}

/**
 * Emits a single title-style Text in the primary text colour, resolving the resource at
 * composition time.
 */
@Composable
fun CategoryTitle(@StringRes titleRes: Int) {
    Text(
        text = stringResource(id = titleRes),
        style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
            color = SpruceColorProvider.colors.textPrimary
        )
    )
}

/**
 * Lays out the error dialog, the modal bottom sheet and the scaffold with its top bar and list. It
 * holds no edit state: every change goes back out through the callbacks it receives.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun EditAutoReplyFragmentContent(
    screenState: NormeMexEditViewModel.ScreenState,
    dismissError: () -> Unit,
    editFilterRule: (String) -> Unit,
    addFilterRule: () -> Unit,
    ediCommunicationChannels: () -> Unit,
    editLabel: () -> Unit,
    selectSender: (PlainEntity) -> Unit,
    editMessage: () -> Unit,
    selectSchedule: (NormeMexEditViewModel.Schedule) -> Unit,
    selectSchedulePeriod: (NormeMexEditViewModel.Schedule) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    save: () -> Unit,
    goBackEnabled: Boolean
) {
    // Scaffold state and coroutine scope are remembered, so they survive recomposition; the scope
    // is needed because hiding the sheet is a suspend call.
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Holds the content slot drawn inside the bottom sheet; while it is null, the sheet shows only
    // the 1dp spacer.
    val sheetContent by remember { mutableStateOf<ComposableContentSlot?>(null) }
    // skipHalfExpanded makes the sheet move only between hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val error = screenState.error
    // The dialog is shown for as long as the state carries an error, so it disappears only once
    // dismissError leads to a new state without one.
    if (error != null) {
        // Tapping outside the dialog and pressing OK share this one handler, so both clear the
        // error the same way.
        val onDismiss: () -> Unit = { dismissError() }
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(id = R.string.ok))
                }
            },
            text = {
                LinkText(
                    text = ErrorMapper.getErrorMessage(context, error),
                    textStyle = linkTextStyle(),
                    onLinkClick = { uriHandler.openUri(it) }
                )
            }
        )
    }

    // The action handed to the sheet content hides the sheet in a coroutine, because
    // ModalBottomSheetState.hide suspends until its animation finishes.
    ModalBottomSheetLayout(
        sheetContent = {
            Spacer(modifier = Modifier.height(1.dp))
            sheetContent?.Content(action = {
                scope.launch { modalSheetState.hide() }
            })
        },
        modifier = Modifier,
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
        scrimColor = Color.Black.copy(alpha = 0.5f)
    ) {
        // AutoReplyScaffoldContent returns a composable lambda that is invoked at once; its back
        // action is wired to save, so leaving through the top bar saves instead of discarding.
        SpruceScaffold(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                AutoReplyScaffoldContent(
                    screenState = screenState,
                    isEdit = goBackEnabled,
                    context = context,
                    onBack = save
                )()
            }
        ) { paddingValues ->
            EditAutoReplyList(
                paddingValues = paddingValues,
                screenState = screenState,
                editLabel = editLabel,
                onEnabledChange = onEnabledChange,
                selectSchedule = selectSchedule,
                selectSchedulePeriod = selectSchedulePeriod,
                ediCommunicationChannels = ediCommunicationChannels,
                editFilterRule = editFilterRule,
                context = context,
                addFilterRule = addFilterRule,
                selectSender = selectSender,
                editMessage = editMessage,
                save = save
            )
        }
    }
}

/**
 * Public entry point, wrapped in the theme. Example: with unsaved changes and isLeaving false,
 * system back opens the discard dialog; Discard sets isLeaving before goBack, which turns the back
 * handler off so the navigation is not caught again.
 */
@Composable
fun EditAutoReplyFragmentScreen(
    screenState: NormeMexEditViewModel.ScreenState,
    viewModel: NormeMexEditViewModel,
    editFilterRule: (String) -> Unit,
    addFilterRule: () -> Unit,
    ediCommunicationChannels: () -> Unit,
    editLabel: () -> Unit,
    selectSender: (PlainEntity) -> Unit,
    editMessage: () -> Unit,
    selectSchedule: (NormeMexEditViewModel.Schedule) -> Unit,
    selectSchedulePeriod: (NormeMexEditViewModel.Schedule) -> Unit,
    save: () -> Boolean,
    goBack: () -> Unit,
    goBackEnabled: Boolean
) = spruceTheme {
    // Whether the discard-changes confirmation is on screen.
    var showDiscardDialog by remember { mutableStateOf(false) }
    // Set while the screen is on its way out, so the back handler stops stealing the back press.
    // It is cleared by the effect below or by a save that returns false.
    var isLeaving by remember { mutableStateOf(false) }
    // A save that fails in the worker resets loading and keeps the screen open, so the back
    // handler is switched on again.
    LaunchedEffect(screenState.loading) {
        // The effect runs on first composition and each time loading changes, so any finished load
        // also clears the flag.
        if (!screenState.loading) isLeaving = false
    }

    if (showDiscardDialog) {
        // Discard closes the dialog and leaves without saving. Cancel, or tapping outside, closes
        // the dialog and keeps the edits.
        AlertDialog(
            onDismissRequest = { showDiscardDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDiscardDialog = false
                    isLeaving = true
                    goBack()
                }) {
                    Text(text = stringResource(id = R.string.discard))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDiscardDialog = false }) {
                    Text(text = stringResource(id = R.string.cancel))
                }
            },
            title = { Text(text = stringResource(id = R.string.discard_changes)) },
            text = { Text(text = stringResource(id = R.string.discard_changes_message)) }
        )
    }

    // Ask before leaving while there are unsaved changes.
    BackHandler(enabled = !screenState.changesSaved && !isLeaving) {
        showDiscardDialog = true
    }

    // Error dismissal and the enabled switch go straight to the view model. The save lambda keeps
    // isLeaving set only when save returns true.
    EditAutoReplyFragmentContent(
        screenState = screenState,
        dismissError = viewModel::errorShown,
        editFilterRule = editFilterRule,
        addFilterRule = addFilterRule,
        ediCommunicationChannels = ediCommunicationChannels,
        editLabel = editLabel,
        selectSender = selectSender,
        editMessage = editMessage,
        selectSchedule = selectSchedule,
        selectSchedulePeriod = selectSchedulePeriod,
        onEnabledChange = { viewModel.setSchedulesEnabled(it) },
        save = {
            isLeaving = true
            // A save refused by a check keeps the screen open, so the back handler is on again.
            isLeaving = save()
        },
        goBackEnabled = goBackEnabled
    )
}

/**
 * The private composable shares its name with the Endpoint type; in call position Kotlin resolves
 * the name to this function.
 */
@Composable
private fun Endpoint(
    modifier: Modifier = Modifier,
    endpoint: Endpoint
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Falls back to displayValue when the label is empty, so an endpoint without a label still
        // shows one line.
        Text(
            text = endpoint.label.ifEmpty { endpoint.displayValue },
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        // A second, smaller line with displayValue appears only when a label took the first line,
        // so the value is never shown twice.
        if (endpoint.label.isNotEmpty()) {
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = endpoint.displayValue,
                style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                    color = SpruceColorProvider.colors.textSecondary
                )
            )
        }
    }
}

/**
 * Shows a secondary-colour label title followed by a 6dp gap before the first endpoint row.
 */
@Composable
fun EndpointHeader(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int
) {
    Column {
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.fillMaxWidth(),
            style = SpruceTextStyleProvider.textStyle.labelMedium.copy(
                color = SpruceColorProvider.colors.textSecondary
            )
        )
        // The gap sits inside the header's column, so callers do not add their own space between
        // the header and the rows.
        Spacer(modifier = Modifier.height(6.dp))
    }
}

/**
 * Shows one endpoint followed by a 12dp gap, so consecutive items are spaced evenly.
 */
@Composable
fun EndpointItem(endpoint: Endpoint) {
    Column {
        Endpoint(endpoint = endpoint)
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The header of the subsection.
 */
@Composable
fun SectionHeader(text: String, subtitle: String? = null) {
    // There is no wrapping container, so the title and subtitle are placed by the caller's own
    // layout. The title fills the width with 16dp horizontal padding.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(
            color = SpruceColorProvider.colors.textPrimary
        )
    )
    // Only null hides the subtitle; an empty string still adds the spacer and an empty Text.
    if (subtitle != null) {
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                color = SpruceColorProvider.colors.textSecondary
            )
        )
    }
}
