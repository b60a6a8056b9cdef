/*
 * Shows a screen offering to restore an organization whose deletion is scheduled, and asks the
 * view model to cancel that deletion with the given token when the user taps restore. The public
 * composable collects the view model's screen state and uses a saveable flag to block repeat
 * requests. While that flag is set, it watches the state for a finished cancellation result and
 * passes each match to ScreenStateHandler along with the navigator, name and flag. The private
 * composable lays out the texts, dates, button and help link, and draws a progress bar and dialog
 * over them while the state reports loading.
 */
package com.zalrelin.messenger.accountManagement.organization.restoration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle

import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.CancelDeletionViewModel
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import com.zalrelin.messenger.accountManagement.PrimaryButton as nextButton
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import com.zalrelin.messenger.utils.DateFormatter

import kotlinx.coroutines.flow.filter

import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

@Composable
fun RestoreOrganizationScreen1(
    composeNavigator: ComposeNavigator,
    viewModel: CancelDeletionViewModel,
    cancellationToken: String,
    publicOrganizationRequestTimestamp: Double?,
    deletedOrganizationTimestamp: Double?,
    name: String,
    requestedBy: String
) {
    // Remembered here, outside the theme, and handed down to the scaffold in the layout
    // composable.
    val scaffoldState = rememberScaffoldState()
    // Collection follows the lifecycle, so new states stop arriving while the screen is in the
    // background, and each new state recomposes the screen.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    spruceTheme {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Saveable, so a pending request survives recreation and the result watcher below is still
        // active afterwards.
        val cancelScheduledDeletionInProgress = rememberSaveable { mutableStateOf(false) }
        // The effect is in composition only while the flag is true; once the flag turns false, the
        // effect leaves composition and its coroutine is cancelled.
        if (cancelScheduledDeletionInProgress.value) {
            // Wait for the cancellation request to finish before handling its result
            LaunchedEffect(screenState, lifecycle) {
                // The effect restarts on every new screenState, and the flow starts by emitting
                // the current value. Example: a state with loading true and a null
                // cancelScheduledDeletion is dropped; a later state with loading false and a
                // non-null result restarts the effect and reaches the handler. flowWithLifecycle
                // holds emissions while the lifecycle is below STARTED.
                snapshotFlow { screenState }
                    .filter { it.cancelScheduledDeletion != null && !it.loading }
                    .flowWithLifecycle(lifecycle)
                    .collect(
                        ScreenStateHandler(
                            composeNavigator, name, cancelScheduledDeletionInProgress
                        )
                    )
            }
        }
        // The deleted timestamp comes before the request timestamp, which matches the parameter
        // order of the layout composable.
        RestoreOrganizationScreen1Main(
            screenState,
            scaffoldState,
            deletedOrganizationTimestamp,
            publicOrganizationRequestTimestamp,
            name,
            requestedBy,
            {
                // Makes repeat taps no-ops, so cancelScheduledDeletion is called at most once
                // while the flag stays true.
                if (cancelScheduledDeletionInProgress.value) return@RestoreOrganizationScreen1Main
                // Set before the call, so the result watcher enters composition before the request
                // can finish.
                cancelScheduledDeletionInProgress.value = true
                viewModel.cancelScheduledDeletion(cancellationToken)
            },
        )
    }
}

/**
 * Stateless: everything it shows comes from its parameters, and the restore tap goes back through
 * onClickRestore.
 */
@Composable
private fun RestoreOrganizationScreen1Main(
    state: CancelDeletionViewModel.ScreenState,
    scaffoldState: ScaffoldState,
    deletedOrganizationTimestamp: Double?,
    publicOrganizationRequestTimestamp: Double?,
    organizationDisplayName: String,
    organizationDeletionRequesterName: String?,
    onClickRestore: () -> Unit
) {
    scaffoldWithInsets(
        modifier = Modifier,
        scaffoldState = scaffoldState
    ) {
        // Applies the scaffold's content padding so the content avoids the scaffold's insets.
        Box(modifier = Modifier.padding(it)) {
            // Scrollable so the long explanation texts stay reachable on short screens; the 16dp
            // padding comes after the scroll, so it sits inside the scrolled content.
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(42.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_spruce_account_creation),
                    contentDescription = null,
                    modifier = Modifier.height(28.dp)
                )
                Spacer(modifier = Modifier.height(63.dp))
                Text(
                    text = stringResource(id = R.string.restore_your_organization, organizationDisplayName),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Thin,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(27.dp))
                // Needs both the timestamp and the requester name; if either is null the paragraph
                // is skipped, but the spacer after it still takes space.
                if (deletedOrganizationTimestamp != null && organizationDeletionRequesterName != null) {
                    // Formatted again only when the timestamp changes; toLong drops any fraction,
                    // so 1700.9 becomes 1700.
                    val deletedAt = remember(deletedOrganizationTimestamp) { mutableStateOf(DateFormatter.formatLongDate(deletedOrganizationTimestamp.toLong())) }
                    Text(
                        text = stringResource(
                            id = R.string.organization_deleted_explanation_1,
                            deletedAt.value,
                            organizationDeletionRequesterName,
                            organizationDisplayName
                        ),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                Spacer(modifier = Modifier.height(27.dp))
                if (publicOrganizationRequestTimestamp != null) {
                    // Same keyed formatting as the deletion date: without a request timestamp this
                    // paragraph is left out.
                    val requestOfFoundingDate = remember(publicOrganizationRequestTimestamp) { mutableStateOf(DateFormatter.formatLongDate(publicOrganizationRequestTimestamp.toLong())) }
                    Text(
                        text = stringResource(
                            id = R.string.resotre_organization_explanation_2,
                           requestOfFoundingDate.value
                        ),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                Spacer(modifier = Modifier.height(27.dp))
                Text(
                    text = stringResource(id = R.string.resotre_organization_explanation_3),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.height(27.dp))
                // Always enabled; duplicate presses are stopped by the flag check in
                // onClickRestore instead.
                nextButton(
                    enabled = true,
                    text = stringResource(id = R.string.restore_organization),
                    onClick = onClickRestore
                )
                Spacer(modifier = Modifier.height(27.dp))
                ifNeedHelpOrHaveQuestions()
                Spacer(modifier = Modifier.height(27.dp))
            }
            // Drawn after the Column inside the Box, so the bar sits on top of the content at the
            // top edge, and the dialog appears together with it during loading.
            if (state.loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
                ShowProgressDialog {}
            }
        }
    }
}
