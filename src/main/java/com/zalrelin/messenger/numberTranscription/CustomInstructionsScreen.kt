/*
 * Shows an editor for custom AI-summarization instructions: a toggle and a text field that start
 * from the values in screenState, and a save action that hands the edited values back through
 * onSave. Local edits live in saveable state keyed on the incoming values, and the save button
 * counts as enabled only when they differ from them. Permission and plan checks send blocked taps
 * to dialogs instead. A save sets a flag that starts CustomInstructionsSaveEffect with the saving
 * and close-screen states; once close is set, an effect presses back, while BackHandler catches
 * back presses that would lose unsaved changes.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.ScaffoldWithInsets
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceTopAppBar as TopAppBarWithInsets
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.aiTranscription.UpgradeDialogue as ClinicUpgradeDialogue
import com.zalrelin.messenger.clinic.aiTranscription.NotAllowedToChangeDialogue
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.OutlinedTextField
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.manageNumbers.configuration.ToggleWithTitleDescription

@Composable
fun CustomInstructionsScreen(
    screenState: NumberTranscriptionViewModel.ScreenState,
    onSave: (instruction: String, isEnabled: Boolean, aiType: AudioType) -> Unit,
    onErrorShown: () -> Unit
) {
    SpruceTheme {
        // Used as a key of the save effect, so the effect restarts if the lifecycle object
        // changes.
        val lifecycle = LocalLifecycleOwner.current.lifecycle

        //General variables
        val scaffoldState = rememberScaffoldState()
        // Opens links in the summary and description items; error-message links use
        // errorUriHandler below.
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        // May be null, in which case setting closeScreen does nothing.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

        //Variable that changes
        val isEnabledState = rememberSaveable(screenState.customInstructionsEnabled) { mutableStateOf(screenState.customInstructionsEnabled) }
        val isEnabled by isEnabledState
        val newCustomInstructionState = rememberSaveable(screenState.customInstructions) { mutableStateOf(screenState.customInstructions) }
        val newCustomInstruction by newCustomInstructionState
        // Plain remember, so an open upgrade or not-allowed dialog is not restored after a
        // configuration change, unlike the edits above.
        val showUpgradePromptState = remember { mutableStateOf(false) }
        var showUpgradePrompt by showUpgradePromptState
        val showNotAllowedToChangeDialogState = remember { mutableStateOf(false) }
        var showNotAllowedToChangeDialog by showNotAllowedToChangeDialogState
        val errorUriHandler = SpruceUriHandlerProvider.uriHandler
        val context = LocalContext.current

        //Variable that are not null when certain events happen
        val errorDetails = screenState.error

        //Show a dialog with the error messages processed into human readable text
        errorDetails?.let { exception ->
            val dismissError: () -> Unit = { onErrorShown() }
            // OK and dismissal both only call onErrorShown; the dialog stays up until the caller
            // clears screenState.error.
            AlertDialog(
                onDismissRequest = dismissError,
                confirmButton = {
                    TextButton(onClick = dismissError) {
                        Text(text = stringResource(R.string.ok_success))
                    }
                },
                text = {
                    LinkableText(
                        text = ErrorMapper.getErrorMessage(context, exception),
                        textStyle = getNormalTextStyle(),
                    ) {
                        errorUriHandler.openUri(it)
                    }
                }
            )
        }

        //Show the upgrade prompt
        if (showUpgradePrompt) {
            ClinicUpgradeDialogue(
                onDismiss = { showUpgradePrompt = false }
            )
        }

        //Show not allowed to change dialog
        if (showNotAllowedToChangeDialog) {
            NotAllowedToChangeDialogue(
                onDismiss = { showNotAllowedToChangeDialog = false }
            )
        }

        // Variable that determines if the save button is enabled or not.
        val isSaveButtonEnabled = when {
            // Disabled when the toggle is unchanged and the instruction is unchanged or blank
            screenState.customInstructionsEnabled == isEnabled && (screenState.customInstructions == newCustomInstruction || newCustomInstruction.isBlank()) -> false
            else -> true
        }

        // Controls the visibility of the alert dialog shown when going back with unsaved changes.
        val saveChangesDialogState = remember { mutableStateOf(false) }
        var saveChangesDialog by saveChangesDialogState
        // Set when the screen should be closed
        val closeScreenState = remember { mutableStateOf(false) }
        val closeScreen by closeScreenState
        // Set when a save was requested
        val isSavingState = remember { mutableStateOf(false) }
        val isSaving by isSavingState

        if (isSaving) {
            // The third argument is the effect body, and it receives the saving and close-screen
            // state holders. Keyed on screenState and lifecycle, so each new screenState during a
            // save cancels the running body and starts a fresh one.
            LaunchedEffect(screenState, lifecycle, CustomInstructionsSaveEffect(lifecycle, screenState, isSavingState, closeScreenState))
        }

        // Keyed on closeScreen, so it runs again when the flag flips. By then BackHandler is
        // already disabled, so onBackPressed passes to the next callback instead of reopening the
        // unsaved-changes dialog.
        LaunchedEffect(closeScreen) {
            if (closeScreenState.value) {
                dispatcher?.onBackPressed()
            }
        }

        // Show a pop-up for unsaved changes
        if (saveChangesDialog) {
            // Discard sets closeScreen and does not reset the edits; the effect above then closes
            // the screen.
            AlertDialog(
                onDismissRequest = { saveChangesDialog = false },
                // Discarding closes the dialog and the screen; cancelling only closes the dialog.
                confirmButton = {
                    TextButton(onClick = {
                        saveChangesDialog = false
                        closeScreenState.value = true
                    }) {
                        Text(text = stringResource(R.string.discard))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { saveChangesDialog = false }) {
                        Text(text = stringResource(R.string.cancel))
                    }
                },
                title = {
                    Text(text = "Unsaved Changes")
                },
                text = {
                    Text(text = stringResource(R.string.want_to_save_changes))
                }
            )
        }

        // Going back with unsaved changes opens the unsaved changes dialog instead
        val showDiscardChangesPrompt = isSaveButtonEnabled && !closeScreen
        // The system back and the close icon, which calls the same dispatcher, both land here.
        // Without the !closeScreen term, the programmatic back press on close would be caught
        // again while changes remain.
        BackHandler(enabled = showDiscardChangesPrompt, onBack = { saveChangesDialog = true })

        ScaffoldWithInsets(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBarWithInsets(
                    title = {
                        Text(text = stringResource(R.string.add_instructions))
                    },
                    modifier = Modifier,
                    navigationIcon = {
                        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                        IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = stringResource(R.string.cd_close)
                            )
                        }
                    },
                    actions = {
                        // A teammate who may not change the instructions gets the not-allowed
                        // dialog, and an organization without summarization the upgrade prompt;
                        // otherwise a save with changes starts.
                        TextButton(
                            onClick = {
                                when {
                                    // Checked in order: permission first, then plan, then whether
                                    // anything changed. With no changes, a permitted tap does
                                    // nothing.
                                    screenState.allowModifyCustomInstructions != PermissionStatus.ALLOWED ->
                                        showNotAllowedToChangeDialog = true
                                    !screenState.summarizationFeatureAvailableForOrg -> showUpgradePrompt = true
                                    isSaveButtonEnabled -> {
                                        // Set before onSave so the save effect is composed on the
                                        // next pass.
                                        isSavingState.value = true
                                        onSave(newCustomInstruction, isEnabled, screenState.audioType)
                                    }
                                }
                            },
                            content = { SaveButtonContent(isSaveButtonEnabled)(this) },
                        )
                    }
                )
            },
            content = { padding ->
                LazyColumn(modifier = Modifier.padding(padding).fillMaxWidth()) {
                    // The item builds the summary content and invokes it with the item scope as
                    // its receiver.
                    item { CustomInstructionsSummaryItem(screenState, uriHandler)(this) }
                    item {
                        // The toggle and the text follow the same permission and plan checks as
                        // the save button.
                        ToggleWithTitleDescription(
                            title = stringResource(R.string.custom_instructions),
                            checked = isEnabled,
                            onCheckedChange = { checked ->
                                when {
                                    // The toggle is gated on allowModifyCustomInstructionsEnabled,
                                    // a separate field from the one that gates the text and the
                                    // save button.
                                    screenState.allowModifyCustomInstructionsEnabled != PermissionStatus.ALLOWED ->
                                        showNotAllowedToChangeDialog = true
                                    !screenState.summarizationFeatureAvailableForOrg -> showUpgradePrompt = true
                                    else -> isEnabledState.value = checked
                                }
                            },
                        )
                    }
                    item {
                        // Disabled while the toggle is off. When editing is not permitted, each
                        // typed change is dropped and the not-allowed dialog opens instead.
                        OutlinedTextField(
                            value = newCustomInstruction,
                            onValueChange = { text ->
                                if (screenState.allowModifyCustomInstructions == PermissionStatus.ALLOWED) {
                                    newCustomInstructionState.value = text
                                } else {
                                    showNotAllowedToChangeDialog = true
                                }
                            },
                            enabled = isEnabled,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            label = { Text(text = stringResource(R.string.custom_instructions_for_ai_summarization)) },
                        )
                    }
                    // Built and invoked the same way as the summary item, with the same URI
                    // handler.
                    item { CustomInstructionsDescriptionItem(uriHandler)(this) }
                }
            }
        )
    }
}
