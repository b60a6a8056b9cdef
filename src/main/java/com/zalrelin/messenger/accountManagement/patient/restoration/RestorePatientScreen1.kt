/*
 * Shows a restoration screen for a patient account that is scheduled for deletion, and starts
 * cancelling that deletion when the user taps the restore button. The public composable owns the
 * scaffold, the back-press handling and a saveable flag that lets the restore request fire once.
 * It passes the view model's collected screen state to the private layout composable, which draws
 * the texts, the button and a loading overlay. After the flag is set, each new screen state goes
 * to restoreScreenStateCollector together with the lifecycle and the navigator.
 */
package com.zalrelin.messenger.accountManagement.patient.restoration

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.CancelDeletionViewModel
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import com.zalrelin.messenger.accountManagement.PrimaryButton as nextButton
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import com.zalrelin.messenger.utils.DateFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

/**
 * cancellationToken is handed unchanged to cancelScheduledDeletion. The two nullable timestamps
 * are only used for the explanation paragraph, which is skipped when either is null.
 */
@Composable
fun RestorePatientScreen1(
    composeNavigator: ComposeNavigator,
    viewModel: CancelDeletionViewModel,
    cancellationToken: String,
    deletedAt: Double?,
    scheduledDeletion: Double?,
) {
    val scaffoldState = rememberScaffoldState()
    // The safe cast yields null when the context is not a ComponentActivity. The ?. chain below
    // then registers no back callback at all.
    val activity = LocalContext.current as? ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // Delegated state: the back callback reads it through the delegate on each press, so it sees
    // the current loading flag rather than the one present at registration.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the callback is added once when this composable enters composition.
    // Binding it to lifecycleOwner lets the dispatcher remove it when that owner is destroyed.
    // Being enabled from the start, it intercepts every back press.
    LaunchedEffect(Unit) {
        activity?.onBackPressedDispatcher?.addCallback(
            lifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Holds the last snackbar coroutine; it is null until the first press during
                // loading.
                var snackbarShownJob: Job? = null

                override fun handleOnBackPressed() {
                    // The != false test passes for a null job (first press) or a completed one. So
                    // at most one snackbar is queued, and presses made while it is showing are
                    // dropped.
                    if (screenState.loading) {
                        // only show a new snackbar once the previous one is done
                        if (snackbarShownJob?.isCompleted != false) {
                            snackbarShownJob = coroutineScope.launch {
                                scaffoldState.snackbarHostState.showSnackbar(
                                    "Account restoration in progress. Please wait.",
                                )
                            }
                        }
                    } else {
                        // activity is non-null here because the callback only exists when the cast
                        // succeeded. This finishes the whole activity instead of navigating back
                        // within it.
                        activity.finish()
                    }
                }
            },
        )
    }

    spruceTheme {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // rememberSaveable keeps the flag across configuration changes. A restore already
        // requested is therefore not sent again, and the collector effect below resumes.
        val deleteActivated = rememberSaveable { mutableStateOf(false) }
        if (deleteActivated.value) {
            // Keyed on both values: each new screenState cancels the running collector call and
            // starts a new one with the latest state.
            LaunchedEffect(screenState, lifecycle) {
                restoreScreenStateCollector(lifecycle, screenState, composeNavigator, deleteActivated)
            }
        }
        RestorePatientScreen1Main(screenState, scaffoldState, scheduledDeletion, deletedAt) {
            // The guard makes repeated taps send a single cancel request. Setting the flag first
            // starts the collector effect on the next recomposition.
            if (!deleteActivated.value) {
                deleteActivated.value = true
                viewModel.cancelScheduledDeletion(cancellationToken)
            }
        }
    }
}

/**
 * Stateless layout: the caller supplies the screen state, the scaffold state and the restore
 * action.
 */
@Composable
private fun RestorePatientScreen1Main(
    screenState: CancelDeletionViewModel.ScreenState,
    scaffoldState: ScaffoldState,
    deletedAt: Double?,
    scheduledDeletion: Double?,
    restore: () -> Unit,
) {
    // region Layout
    scaffoldWithInsets(Modifier, scaffoldState = scaffoldState) { padding ->
        Box(
            modifier = Modifier
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // verticalScroll comes before padding, so the 16.dp padding and the bottom
            // navigation-bar inset sit inside the scrolled content and move with it.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(42.dp))
                Image(
                    painter = painterResource(R.drawable.ic_spruce_account_creation),
                    contentDescription = null,
                    modifier = Modifier.height(28.dp),
                )
                Spacer(Modifier.height(63.dp))
                Text(
                    stringResource(R.string.restore_your_spruce_account),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Thin,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(27.dp))
                // When either timestamp is missing, the paragraph is dropped but the spacers on
                // both sides remain, leaving a 54.dp gap.
                if (deletedAt != null && scheduledDeletion != null) {
                    // Keyed on the value, so formatting reruns only when the timestamp changes.
                    // toLong truncates toward zero; for example, 1234.9 becomes 1234.
                    val deletedAtText by remember(deletedAt) {
                        mutableStateOf(DateFormatter.formatLongDate(deletedAt.toLong()))
                    }
                    val scheduledDeletionText by remember(scheduledDeletion) {
                        mutableStateOf(DateFormatter.formatLongDate(scheduledDeletion.toLong()))
                    }
                    Text(
                        stringResource(
                            R.string.account_restore_explanation_1,
                            deletedAtText,
                            scheduledDeletionText,
                        ),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }

                Spacer(Modifier.height(27.dp))
                Text(
                    stringResource(R.string.account_account_explanation_2),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(Modifier.height(27.dp))
                // The button is always enabled; duplicate taps are filtered by the caller's
                // restore lambda.
                nextButton(enabled = true, text = stringResource(R.string.restore_account), onClick = restore)

                Spacer(Modifier.height(27.dp))
                ifNeedHelpOrHaveQuestions()

                Spacer(modifier = Modifier.height(27.dp))
            }
            // endregion Layout
            // region Spinner
            if (screenState.loading) {
                // Drawn after the Column inside the Box, so it overlays the content at the top.
                // Because onDismiss is empty, dismiss requests are ignored and the dialog stays
                // until loading turns false.
                CircularProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
                ShowProgressDialog(
                    onDismiss = {
                        // do nothing
                    },
                )
            }
            // endregion Spinner
        }
    }
}
