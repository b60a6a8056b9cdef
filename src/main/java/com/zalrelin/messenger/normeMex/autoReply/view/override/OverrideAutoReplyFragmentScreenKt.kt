/*
 * Shows a screen that temporarily overrides a group's auto-reply schedule, with a confirm step
 * before the override is applied. OverrideAutoReplyFragmentScreen keeps two saveable flags: one
 * opens a confirmation dialog, the other marks an override in progress. The content's main button
 * only opens the dialog. Confirming calls overrideActiveAction and sets the in-progress flag,
 * which starts collectScreen in an effect. collectScreen waits for a state that is successful and
 * no longer loading, clears the flag and calls onDone, while an error state shows a dialog whose
 * dismissal resets the flag so the user can try again.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel
import com.zalrelin.messenger.manageNumbers.configuration.BasicStatusCard
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import kotlinx.coroutines.flow.filter

/**
 * Owns the screen's dialog state and passes two callbacks to the content. Its onDone opens the
 * confirmation dialog, and its onRetry resets after an error. screenState carries loading, error
 * and success for the override call. autoReplyScreenState supplies the group title, the resource
 * association id and the schedule's currently active action.
 */
@Composable
fun OverrideAutoReplyFragmentScreen(
    screenState: OverrideAutoReplyViewModel.ScreenState,
    viewModel: OverrideAutoReplyViewModel,
    autoReplyScreenState: AutoReplyViewModel.ScreenState,
    onDone: () -> Unit,
) {
    // Captured so the dialog text can call getString with a format argument outside the
    // stringResource path.
    val context = LocalContext.current
    SpruceTheme {
        // Stays true from confirmation until success or error dismissal. It is saveable, so an
        // override in progress is still tracked after the activity is recreated.
        val permissionDeniedDialogState = rememberSaveable { mutableStateOf(false) }
        if (permissionDeniedDialogState.value) {
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            // Wrapping onDone lets the running effect call the latest lambda without being
            // restarted when the caller passes a new one.
            val onDoneState = rememberUpdatedState(newValue = onDone)
            // Keyed on screenState, so every new state object restarts the collection and is
            // checked again. The effect is cancelled when the flag turns false and this block
            // leaves composition.
            LaunchedEffect(screenState, lifecycle) {
                screenState.collectScreen(
                    lifecycle = lifecycle,
                    currentOnDone = onDoneState,
                    openPermissionDeniedDialogState = permissionDeniedDialogState,
                )
            }
        }
        // Controls only whether the confirmation dialog is shown. Like the in-progress flag, it
        // survives recreation.
        val openFileTypeDeliverySheetState =
            rememberSaveable { mutableStateOf(false) }
        // Tapping outside the dialog or pressing Cancel only closes it and sends nothing.
        if (openFileTypeDeliverySheetState.value) {
            val closeFileTypeDeliverySheet: () -> Unit =
                { openFileTypeDeliverySheetState.value = false }
            // On confirm, the dialog closes and the flag is set before the override is sent.
            // Setting the flag blocks further taps and starts the result collection on the next
            // composition.
            AlertDialog(
                onDismissRequest = closeFileTypeDeliverySheet,
                confirmButton = {
                    TextButton(
                        onClick = {
                            closeFileTypeDeliverySheet()
                            val resourceAssociationId =
                                autoReplyScreenState.resourceAssociationId ?: return@TextButton
                            permissionDeniedDialogState.value = true
                            // The override turns the auto-reply the other way from what the
                            // schedule has active now, until the schedule's next event.
                            viewModel.overrideActiveAction(
                                enabled = autoReplyScreenState.activeAction?.activeAction?.enabled != true,
                                resourceAssociationId = resourceAssociationId,
                            )
                        }
                    ) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = closeFileTypeDeliverySheet) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                },
                title = {
                    Text(text = stringResource(id = R.string.override_auto_reply))
                },
                text = {
                    Text(
                        text = context.getString(
                            R.string.temporarily_override_the_schedule_for,
                            autoReplyScreenState.normeMexGroup?.title ?: ""
                        )
                    )
                },
            )
        }
        // Ignored while an override is already being applied
        val openFileTypeDeliverySheet: () -> Unit =
            {
                if (permissionDeniedDialogState.value) {
                    // An override is in flight, so the tap does nothing and no second dialog can
                    // be opened.
                    Unit
                } else {
                    // The dialog appears on the next composition.
                    openFileTypeDeliverySheetState.value = true
                }
            }
        // The content's onDone gets the dialog opener, so its button asks for confirmation instead
        // of applying the override. Its onRetry clears the flag and calls errorShown.
        OverrideAutoReplyFragmentContent(
            screenState,
            autoReplyScreenState,
            {
                // Turning the flag off removes the collecting effect from composition and lets the
                // button open the dialog again.
                permissionDeniedDialogState.value = false
                viewModel.errorShown()
            },
            openFileTypeDeliverySheet
        )
    }
}

/**
 * Lays out the override screen from the two states. It shows an error dialog when
 * screenState.error is set, a loading placeholder before the first load, and otherwise the
 * headline, description, optional status card and the override button.
 */
@Composable
private fun OverrideAutoReplyFragmentContent(
    screenState: OverrideAutoReplyViewModel.ScreenState,
    autoReplyScreenState: AutoReplyViewModel.ScreenState,
    onRetry: () -> Unit,
    onDone: () -> Unit,
) {
    // Passed to the scaffold only; nothing here shows a snackbar through it.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // The dialog is shown for as long as the state holds an error. Both tapping outside and
    // pressing OK go through onRetry, so the in-progress flag is cleared either way.
    screenState.error?.let { exception ->
        val onErrorDismissed: () -> Unit = { onRetry() }
        // Lets links inside the mapped error message open through the app's URI handler.
        val uriHandler: ContextUriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = onErrorDismissed,
            confirmButton = {
                TextButton(onClick = onErrorDismissed) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
            text = {
                LinkableText(
                    text = ErrorMapper.getErrorMessage(
                        context,
                        exception
                    ),
                    textStyle = getNormalTextStyle(),
                    onLinkClick = { uri -> uriHandler.openUri(uri) }
                )
            },
        )
    }
    SpruceScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(id = R.string.override_auto_reply)) })
        }
    ) { paddingVals ->
        Box(
            modifier = Modifier.padding(paddingVals),
        ) {
            // The centred loading text replaces the content only before the first initialization.
            // For example, initialized=false and loading=true shows the text. initialized=true and
            // loading=true shows the full column with the progress bar over it. initialized=false
            // and loading=false shows the column.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = stringResource(id = R.string.loading))
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom)),
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = stringResource(
                            id = R.string.temporarily_override_the_schedule_for,
                            autoReplyScreenState.normeMexGroup?.title ?: ""
                        ),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(
                            color = SpruceColorProvider.colors.textPrimary
                        )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(id = R.string.temporarily_override_auto_reply_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The status card appears only when there is an active action with an end
                    // time. If either activeAction or activeUntil is null, the card is skipped and
                    // the button follows the description directly.
                    autoReplyScreenState.activeAction?.let { activeActionData ->
                        if (activeActionData.activeUntil != null) {
                            // A missing enabled value counts as off. It picks the off label and
                            // the inactive colour.
                            val isActionEnabled = activeActionData
                                .activeAction
                                ?.enabled
                                ?: false
                            // The status label is rebuilt only when the active action data
                            // changes, not on every recomposition.
                            val statusString = remember(activeActionData) {
                                mutableStateOf(
                                    context.getString(if (isActionEnabled) R.string.on else R.string.off)
                                )
                            }
                            // The end time is formatted again only when activeUntil changes.
                            val timeStringResource = remember(
                                activeActionData.activeUntil
                            ) {
                                mutableStateOf(
                                    ManagePhoneTreeFragmentCompose.formatTimeStrings(
                                        activeActionData.activeUntil.dayOfWeek,
                                        activeActionData.activeUntil.endDate,
                                        activeActionData.activeUntil.endHour,
                                        activeActionData.activeUntil.endMinute,
                                    )
                                )
                            }
                            // Joins the label and the formatted end time into one sentence. It is
                            // recomputed when either input changes, for example when "on" plus the
                            // end time of Friday 17:00 becomes the on-until-time string.
                            val timeString = remember(statusString.value, timeStringResource.value) {
                                mutableStateOf(
                                    context.getString(
                                        R.string.on_off_until_time,
                                        statusString.value,
                                        timeStringResource.value.fullTime
                                    )
                                )
                            }
                            // isActionEnabled and the combined sentence are passed down, so the
                            // colour and the text always come from the same active action data.
                            BasicStatusCard(
                                title = stringResource(id = R.string.current_status)
                            ) {
                                CurrentStatusContent(
                                    isActive = isActionEnabled,
                                    statusString = timeString.value
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // onDone here is the dialog opener from the parent. The button stays enabled
                    // even during an override, and the opener itself drops those taps.
                    SpruceButton(
                        onClick = { onDone() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .heightIn(min = 44.dp),
                        enabled = true,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = SpruceColorProvider.colors.primary
                        ),
                    ) {
                        Text(text = stringResource(id = R.string.override_auto_reply))
                    }
                }
            }
            // This is drawn after the content in the same Box, so it overlays the top edge
            // whenever loading is true, including during the override call.
            if (screenState.loading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Collects this state while [lifecycle] is at least STARTED; once the override has finished
 * successfully, the call is no longer in progress and onDone closes the screen.
 */
private suspend fun OverrideAutoReplyViewModel.ScreenState.collectScreen(
    lifecycle: Lifecycle,
    currentOnDone: State<() -> Unit>,
    openPermissionDeniedDialogState: MutableState<Boolean>,
) {
    // The block returns this same state object rather than reading any snapshot state inside it.
    // Each run of the effect therefore checks one state, and a new state is checked when the keyed
    // effect restarts.
    snapshotFlow { this }
        .filter { it.success && !it.loading }
        .flowWithLifecycle(lifecycle)
        .collect {
            // The flag is cleared before onDone, so the in-progress mark does not outlive a
            // finished override and the effect leaves composition on the next recomposition.
            openPermissionDeniedDialogState.value = false
            // Reads the wrapped callback at call time, so the most recent onDone passed to the
            // screen is the one invoked.
            currentOnDone.value.invoke()
        }
}

/** The current status line of the status card, in the brand colour while active. */
@Composable
private fun CurrentStatusContent(isActive: Boolean, statusString: String) {
    // The top and bottom spacers set the text's gap inside the status card.
    Spacer(Modifier.height(4.dp))
    Text(
        text = statusString,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
            color = if (isActive) SpruceColorProvider.colors.primary else SpruceColorProvider.colors.inactive
        ),
    )
    Spacer(Modifier.height(12.dp))
}
