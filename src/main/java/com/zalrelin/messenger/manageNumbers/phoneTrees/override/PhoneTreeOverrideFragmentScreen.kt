/*
 * Renders the override screen from two states. The override view model's state supplies loading,
 * the confirmation flag, success and the chosen tree. The configuration state supplies the number,
 * the active action and the phone tree list. The flow is: pick a tree
 * (updateSelectedPhoneTreeOverride), press Override (showDialogue), confirm (overrideActiveAction,
 * then dialogShown), and once success turns true the effect calls onDone. The screen keeps no
 * state of its own beyond the remembered time strings and the scroll position.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.SelectableRow
import com.zalrelin.messenger.manageNumbers.configuration.BasicCard
import com.zalrelin.messenger.manageNumbers.configuration.CurrentStatusCard
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose
import com.zalrelin.messenger.ui.compose.ShowProgressDialog

/**
 * Temporary call flow override of one number: the current call flow, a choice among the other
 * phone trees, and Override, which asks for confirmation before saving. onDone runs once saved.
 */
@Composable
fun PhoneTreeOverrideFragmentScreen(
    screenState: ViewModel.ScreenState,
    configurationState: com.zalrelin.messenger.manageNumbers.configuration.ViewModel.ScreenState,
    viewModel: ViewModel,
    onDone: () -> Unit,
) {
    // rememberUpdatedState lets the effect call the latest onDone without restarting when the
    // caller passes a new lambda.
    val currentOnDone by rememberUpdatedState(onDone)
    // Keyed on success, so the effect reruns only when that flag changes. It calls onDone when the
    // flag becomes true, and also on first composition if success is already true.
    LaunchedEffect(screenState.success) {
        if (screenState.success) currentOnDone()
    }
    // Read once per composition. The dialog's confirm click captures this value, so it sends the
    // tree that was chosen when the dialog was last drawn.
    val selected = screenState.selectedPhoneTreeOverride
    SpruceTheme {
        if (screenState.loading) {
            ShowProgressDialog {}
        }
        // Confirmation; both answers close it through dialogShown.
        if (screenState.showDialogue) {
            AlertDialog(
                onDismissRequest = { viewModel.dialogShown() },
                title = PhoneTreeOverrideSingletons.enableTemporaryOverrideLambda,
                confirmButton = {
                    TextButton(
                        onClick = {
                            val resourceAssociationId = configurationState.resourceAssociationId
                            if (selected != null && resourceAssociationId != null) {
                                // The save is skipped without any message when no tree is chosen
                                // or the number has no resourceAssociationId. The dialog closes in
                                // either case through the call below.
                                viewModel.overrideActiveAction(selected.id, resourceAssociationId)
                            }
                            viewModel.dialogShown()
                        },
                        content = PhoneTreeOverrideSingletons.enableButtonLambda,
                    )
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.dialogShown() }, content = PhoneTreeOverrideSingletons.cancelButtonLambda)
                },
            )
        }
        ScaffoldWithInsets(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            topBar = PhoneTreeOverrideSingletons.headerLambda,
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            ) {
                Spacer(Modifier.height(20.dp))
                // With no provisioned number, the format argument is an empty string, so the
                // heading still renders.
                Text(
                    text = stringResource(
                        R.string.temporarily_override_the_call_flow_for,
                        configurationState.provisionedNumber?.displayValue ?: "",
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary),
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string.temporarily_override_the_call_flow_description),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
                )
                Spacer(Modifier.height(16.dp))
                // The current call flow is shown only while a phone tree is active with an end time.
                val action = configurationState.activeAction
                val activeTree = action?.activePhoneTree
                val until = action?.activeUntil
                if (activeTree != null && until != null) {
                    // Keyed on until, so the time strings are formatted again only when the active
                    // action's end changes, not on every recomposition.
                    val untilTime = remember(until) {
                        ManagePhoneTreeFragmentCompose.formatTimeStrings(until.dayOfWeek, until.endDate, until.endHour, until.endMinute)
                    }
                    CurrentStatusCard(activeTree.name, untilTime.shortTime)
                }
                Spacer(Modifier.height(16.dp))
                // Each row compares its id with the one selected tree, so at most one row is
                // checked. With no active tree, activeTree?.id is null and every tree is listed.
                Column(Modifier.selectableGroup()) {
                    BasicCard {
                        Column {
                            Text(
                                text = stringResource(R.string.choose_call_flow_for_temporary_override),
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                            )
                            Divider()
                            // The phone tree that is currently active is not offered as an override.
                            configurationState.phoneTrees.filter { it.id != activeTree?.id }.forEach { tree ->
                                SelectableRow(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                                    selected = tree.id == selected?.id,
                                    onClick = { viewModel.updateSelectedPhoneTreeOverride(tree) },
                                ) {
                                    // onClick is null, leaving the row as the only click target.
                                    RadioButton(selected = tree.id == selected?.id, onClick = null)
                                    Text(
                                        text = tree.name,
                                        modifier = Modifier.padding(start = 16.dp),
                                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                                    )
                                }
                                Divider()
                            }
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Override stays disabled until a phone tree has been chosen.
                SpruceButton(
                    onClick = { viewModel.showDialogue() },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).height(44.dp),
                    enabled = selected != null,
                    colors = ButtonDefaults.buttonColors(backgroundColor = SpruceColorProvider.colors.primary),
                    content = PhoneTreeOverrideSingletons.overrideButtonLambda,
                )
            }
        }
    }
}
