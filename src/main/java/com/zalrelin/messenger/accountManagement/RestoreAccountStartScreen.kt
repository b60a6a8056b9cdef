/*
 * Starts restoring a scheduled deletion by watching the CancelDeletionViewModel's screen state.
 * Once a deletion or an error arrives, it routes to the error dialog, a restore screen, an
 * outside-grace-period screen, an already-restored dialog, or an app restart. The state is
 * collected as Compose state and turned back into a flow with snapshotFlow, so the single
 * LaunchedEffect sees each new value. A saveable flag stops the forward navigation from repeating.
 * The restartApp lambda is shared by the dialog's dismiss action, the fallback deletion types and
 * the on-screen button.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.theme.SpruceColorProvider
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionType
import com.zalrelin.messenger.utils.IntentFactory
import app.theme.ScaffoldWithInsets as Scaffold
import app.theme.SpruceAlertDialog
import app.theme.SpruceButton
import app.theme.SpruceTextButton
import app.theme.SpruceTheme as ThemeFromTokens
import kotlinx.coroutines.flow.filter

/**
 * The route object carries no arguments, so the cancellation token reaches the composable of the
 * same name through AccountRestorationRoute2 and not through the route.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.RestoreAccountStartScreen")
object RestoreAccountStartScreen

@Suppress("CyclomaticComplexMethod")
@Composable
internal fun RestoreAccountStartScreen(
    composeNavigator: ComposeNavigator,
    cancellationToken: String,
    viewModel: CancelDeletionViewModel,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Null when the context is not a ComponentActivity; each activity?.finish() below then does
    // nothing, but restartApp still runs.
    val activity = LocalContext.current as? ComponentActivity
    // Lifecycle-aware collection of the view model's StateFlow; each new value recomposes this
    // function and is also picked up by the snapshotFlow in the effect.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()

    // Plain remember rather than rememberSaveable, so this flag resets to false if the activity is
    // recreated.
    var showAlreadyRestoredDialogue by remember {
        mutableStateOf(false)
    }

    // Set once this screen has moved forward to a restore or grace-period screen, so returning
    // here does not repeat that navigation.
    var forwardNavigationDone by rememberSaveable {
        mutableStateOf(false)
    }

    // Remembered once, capturing the context from the first composition; starts the intent built
    // by IntentFactory.restartAppIntent.
    val restartApp = remember {
        {
            context.startActivity(IntentFactory.restartAppIntent(context))
        }
    }

    // Keyed on Unit, so the effect starts once per entry into the composition and is not
    // relaunched when screenState changes; snapshotFlow observes those changes instead.
    LaunchedEffect(Unit) {
        // React only once the deletion has loaded or loading it failed
        val screenStateFlow = snapshotFlow {
            screenState
        }
            .filter {
                it.scheduledDeletion != null || it.error != null
            }
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts the
        // upstream when it gets back there. The current matching state is then handled again after
        // returning to the foreground, and forwardNavigationDone keeps that from navigating twice.
        screenStateFlow.flowWithLifecycle(lifecycle).collect {
            // An error takes priority over a loaded deletion and does not set
            // forwardNavigationDone, so it is handled on every matching emission.
            if (it.error != null) {
                composeNavigator.navigateTo(ErrorDialog)
                return@collect
            }
            // Once the filter has passed and error is null, the deletion is non-null here; the
            // elvis only narrows the type.
            val scheduledDeletion = it.scheduledDeletion ?: return@collect
            if (forwardNavigationDone) return@collect
            // Example: PATIENT_ACCOUNT with canceled false and allowCancel true goes to
            // RestorePatientScreen1; with allowCancel false it goes to
            // OutsideGracePeriodScreenPatient; with canceled true it shows the dialog whatever
            // allowCancel is.
            when (scheduledDeletion.scheduledDeletionType) {
                ScheduledDeletionType.PATIENT_ACCOUNT -> {
                    if (scheduledDeletion.canceled) {
                        showAlreadyRestoredDialogue = true
                    } else if (scheduledDeletion.allowCancel) {
                        // Set before navigating so a later emission, even after recreation since
                        // the flag is saveable, skips this branch.
                        forwardNavigationDone = true
                        composeNavigator.navigateTo(
                            RestorePatientScreen1(
                                cancellationToken = cancellationToken,
                                requestedAt = scheduledDeletion.requestedAt,
                                scheduledFor = scheduledDeletion.scheduledFor,
                            ),
                        )
                    } else {
                        forwardNavigationDone = true
                        composeNavigator.navigateTo(
                            OutsideGracePeriodScreenPatient(
                                requestedAt = scheduledDeletion.requestedAt,
                            ),
                        )
                    }
                }
                // Same order of checks as the patient branch, and the organization screens also
                // receive the deletion's name and requestedBy.
                ScheduledDeletionType.ORGANIZATION -> {
                    if (scheduledDeletion.canceled) {
                        showAlreadyRestoredDialogue = true
                    } else if (scheduledDeletion.allowCancel) {
                        forwardNavigationDone = true
                        composeNavigator.navigateTo(
                            RestoreOrganizationScreen1(
                                cancellationToken = cancellationToken,
                                requestedAt = scheduledDeletion.requestedAt,
                                scheduledFor = scheduledDeletion.scheduledFor,
                                name = scheduledDeletion.name,
                                requestedBy = scheduledDeletion.requestedBy,
                            ),
                        )
                    } else {
                        forwardNavigationDone = true
                        composeNavigator.navigateTo(
                            OutsideGracePeriodScreenOrganization(
                                requestedAt = scheduledDeletion.requestedAt,
                                name = scheduledDeletion.name,
                                requestedBy = scheduledDeletion.requestedBy,
                            ),
                        )
                    }
                }

                // A TEAM deletion triggers no navigation and leaves this screen showing.
                ScheduledDeletionType.TEAM -> {}
                // UNKNOWN__ and PROVIDER_ACCOUNT both close the activity, if there is one, and
                // restart the app instead of offering a restore.
                ScheduledDeletionType.UNKNOWN__ -> {
                    activity?.finish()
                    restartApp()
                }
                ScheduledDeletionType.PROVIDER_ACCOUNT -> {
                    activity?.finish()
                    restartApp()
                }
            }
        }
    }

    // Shared by the dialog's dismiss request and its log-in button: it hides the dialog, finishes
    // the activity if present, then restarts the app.
    val dismiss = remember {
        {
            showAlreadyRestoredDialogue = false
            activity?.finish()
            restartApp()
        }
    }

    if (showAlreadyRestoredDialogue) {
        SpruceAlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                SpruceTextButton(
                    onClick = dismiss,
                ) {
                    Text(text = stringResource(R.string.log_in))
                }
            },
            title = {
                Text(text = stringResource(R.string.account_already_restored))
            },
        )
    }

    // openHelpScreen is bound to restartApp, so the button shown after loading restarts the app.
    ThemeFromTokens {
        RestoreAccountStartScreenMain(
            scaffoldState = scaffoldState,
            state = screenState,
            openHelpScreen = restartApp,
        )
    }
}

/**
 * Shows a 44 dp progress spinner while state.loading is true, otherwise a centred button with the
 * restart label that calls openHelpScreen. The Box takes the Scaffold's inner padding and full
 * width on the theme's background colour.
 */
@Composable
private fun RestoreAccountStartScreenMain(
    scaffoldState: ScaffoldState,
    state: CancelDeletionViewModel.ScreenState,
    openHelpScreen: () -> Unit,
) {
    Scaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        content = {
            Box(
                modifier =
                    Modifier
                        .padding(it)
                        .fillMaxWidth()
                        .background(SpruceColorProvider.colors.background),
                contentAlignment = Alignment.Center,
            ) {
                // Only loading is read here; errors and loaded deletions are handled by the
                // LaunchedEffect in RestoreAccountStartScreen.
                if (state.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(44.dp),
                    )
                } else {
                    SpruceButton(
                        onClick = openHelpScreen,
                    ) {
                        Text(text = stringResource(R.string.restart_app_button))
                    }
                }
            }
        },
    )
}
