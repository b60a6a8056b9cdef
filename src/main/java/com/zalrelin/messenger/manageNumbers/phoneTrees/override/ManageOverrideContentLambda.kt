/*
 * Renders the phone-tree override screen: a progress dialog while saving, status cards for an
 * active override with its end and resume times, and a button that asks the view model for a new
 * override. The composable is built as a lambda object and takes its data from two screen states.
 * config only drives the loading dialog, and screenState drives the cards and the click handler.
 * Clicking sets the shared flagState to true before calling model.overrideActiveAction, so the
 * caller can tell that a request was made.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.manageNumbers.configuration.ManageOverrideCurrentStatusCard
import com.zalrelin.messenger.manageNumbers.configuration.ManageOverrideStatusCard
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel.ScreenState
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import app.theme.SpruceColorProvider
import app.theme.SpruceButton as spruceButton

internal class ManageOverrideContentLambda(
    private val config: ViewModel.ScreenState,
    private val screenState: ScreenState,
    private val model: ViewModel,
    private val flagState: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        padding: PaddingValues,
    ) {
        Box(
            modifier = Modifier.padding(padding),
        ) {
            // Set once the user dismisses the progress dialog shown while the override is saved
            var showCancel by remember { mutableStateOf(false) }
            // showCancel never goes back to false in this code, so once dismissed, the dialog
            // stays hidden for the life of this composition, even if config.loading later turns
            // true again.
            if (config.loading && !showCancel) {
                ShowProgressDialog(
                    onDismiss = { showCancel = true },
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(
                    modifier = Modifier.height(20.dp),
                )

                // The status card needs an end time; with no active action, or an action without
                // activeUntil, this block draws nothing, not even its trailing spacer.
                screenState.activeAction?.let { activeAction ->
                    val activeUntil = activeAction.activeUntil
                    if (activeUntil != null) {
                        // Keyed on activeUntil, so the time strings are formatted again only when
                        // that value changes, not on every recomposition.
                        val activeToTime by remember(activeUntil) {
                            mutableStateOf(
                                activeUntil.run {
                                    ManagePhoneTreeFragmentCompose.formatTimeStrings(dayOfWeek, endDate, endHour, endMinute)
                                },
                            )
                        }
                        // When nextScheduleStartTime is null, activeFromTime is null and the card
                        // receives a null resumeTime.
                        val activeFromTime by remember(activeAction.nextScheduleStartTime) {
                            mutableStateOf(
                                activeAction.nextScheduleStartTime?.run {
                                    ManagePhoneTreeFragmentCompose.formatTimeStrings(dayOfWeek, startDate, startHour, startMinute)
                                },
                            )
                        }
                        ManageOverrideStatusCard(
                            phoneNumber = screenState.provisionedNumber?.displayValue.orEmpty(),
                            endTime = activeToTime.shortTime,
                            resumeTime = activeFromTime?.fullTime,
                        )

                        Spacer(
                            modifier = Modifier.height(16.dp),
                        )
                    }
                }

                // This second card also needs the override tree's name. With a name and an end
                // time, both cards appear; with an end time but no name, only the first card
                // appears.
                screenState.activeAction?.let { activeAction ->
                    val name = activeAction.overridePhoneTree?.name
                    val activeUntil = activeAction.activeUntil
                    if (name != null && activeUntil != null) {
                        // Formatted separately from the first block with its own remember, so the
                        // two cards keep their own cached copy of the same end time.
                        val activeToTime by remember(activeUntil) {
                            mutableStateOf(
                                activeUntil.run {
                                    ManagePhoneTreeFragmentCompose.formatTimeStrings(dayOfWeek, endDate, endHour, endMinute)
                                },
                            )
                        }
                        ManageOverrideCurrentStatusCard(
                            name = name,
                            endTime = activeToTime.shortTime,
                        )
                    }
                }

                Spacer(
                    modifier = Modifier.height(16.dp),
                )

                // The click goes through the companion function, so the button holds no state of
                // its own.
                spruceButton(
                    onClick = { onOverrideClick(screenState, model, flagState) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .heightIn(min = 44.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = SpruceColorProvider.colors.primary,
                    ),
                    content = ComposableSingletons.`lambda-4`,
                )
            }
        }
    }

    companion object {
        // Switches the override back to the currently active phone tree
        private fun onOverrideClick(screenState: ScreenState, model: ViewModel, flagState: MutableState<Boolean>) {
            // Each missing value returns early: the click then does nothing, and flagState keeps
            // its previous value.
            val resourceAssociationId = screenState.resourceAssociationId ?: return
            val activeAction = screenState.activeAction ?: return
            // The id comes from activePhoneTree, not overridePhoneTree, so the request targets the
            // tree that is currently active.
            val id = activeAction.activePhoneTree?.id ?: return
            // Set before the model call, so the flag is already true by the time the view model
            // starts processing the request.
            flagState.value = true
            model.overrideActiveAction(
                phoneTreeId = id,
                resourceAssociationId = resourceAssociationId,
            )
        }
    }
}
