/*
 * Renders the last step of patient account deletion: data-loss warnings, a phrase the user must
 * type, and a button that sends the delete request. DeleteAccountScreen2 owns the request. It
 * collects the view model's screen state and uses a saved flag to stop repeat requests. It also
 * moves to the confirmation screen once the request succeeds. DeleteAccountScreen2Main only draws
 * the form and enables the button when the typed text matches. It passes the click up through
 * deleteAccountClick and covers the content while state.loading is true.
 */
package com.zalrelin.messenger.accountManagement.patient.deletion

import app.theme.SpruceColorProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.DeleteConfirmationScreen
import com.zalrelin.messenger.accountManagement.PatientAccountDeletion
import com.zalrelin.messenger.accountManagement.bulletText
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel
import com.zalrelin.messenger.accountManagement.redNextButton
import com.zalrelin.messenger.accountManagement.simpleTextField
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon
import com.zalrelin.messenger.ui.compose.blockingOverlay
import app.theme.ScaffoldWithInsets as appScaffold
import app.theme.SpruceTheme as appTheme
import app.theme.SpruceTopAppBar as appTopAppBar

/**
 * Starts the delete request with the verification tokens carried on the route and reacts to its
 * outcome. accountInactivityDeletionThresholdDays is only forwarded for display in the warnings.
 */
@Composable
fun DeleteAccountScreen2(
    composeNavigator: ComposeNavigator,
    viewModel: AccountDeletionViewModel,
    route: PatientAccountDeletion,
    accountInactivityDeletionThresholdDays: Int
) {
    appTheme(false) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // state updates arriving in the background are picked up on return.
        val state by viewModel.screenState.collectAsStateWithLifecycle()
        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycle = lifecycleOwner.lifecycle

        // Saved across configuration changes and process recreation. It gates the effect below, so
        // an error or success already in the shared view model state is ignored until this screen
        // has sent its own request.
        var deleteAccountApiCalled by rememberSaveable { mutableStateOf(false) }

        if (deleteAccountApiCalled) {
            // Keyed on state, so the effect restarts and re-reads each new state value.
            // flowWithLifecycle holds collection while the screen is below STARTED, which delays
            // navigation until the screen is visible again.
            LaunchedEffect(state, lifecycle) {
                snapshotFlow { state }
                    .flowWithLifecycle(lifecycle)
                    .collect { screenState ->
                        when {
                            // Checked first and left empty on purpose. While loading, the flag
                            // stays true and neither error nor success is acted on.
                            screenState.loading -> {

                            }

                            // Clearing the flag removes this effect from composition and lets the
                            // button send a new request, so the user can retry after a failure.
                            screenState.error != null -> {
                                deleteAccountApiCalled = false
                            }

                            screenState.deleteAccount?.success == true -> {
                                // Reached only after this screen's own request succeeded. The steps are popped but not the
                                // deletion graph (navigateTo would clear it): its entry holds the view model with the date.
                                composeNavigator.navigate(DeleteConfirmationScreen) { it.popUpTo<PatientAccountDeletion>() }
                            }

                        }
                    }
            }
        }

        // Receives the full state only so it can show the loading indicator. Navigation and retry
        // logic stay in the caller.
        DeleteAccountScreen2Main(
            navigator = composeNavigator,
            state = state,
            accountInactivityDeletionThresholdDays = accountInactivityDeletionThresholdDays, deleteAccountClick = {
                if (!deleteAccountApiCalled) {
                    // Set before the call, so a second tap landing before recomposition is dropped
                    // by the check above instead of sending a duplicate request.
                    deleteAccountApiCalled = true

                    viewModel.deleteAccount(
                        passwordVerificationToken = route.passwordVerificationToken,
                        twoFactorVerificationToken = route.twoFactorVerificationToken
                    )
                }
            })
    }
}


/**
 * Holds only the typed confirmation text. It never reads the request result beyond state.loading.
 */
@Composable
internal fun DeleteAccountScreen2Main(
    navigator: ComposeNavigator,
    state: AccountDeletionViewModel.ScreenState,
    accountInactivityDeletionThresholdDays: Int,
    deleteAccountClick: () -> Unit
) {
    // Nullable because no controller may be available. The click handler hides the keyboard only
    // when one exists.
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    val scaffoldState = rememberScaffoldState()

    appScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            appTopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.delete_account))
                },
                navigationIcon = {
                    NavBackIcon(
                        composeNavigator = navigator
                    )
                }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(SpruceColorProvider.colors.background)
            ) {
                // Scrolls vertically and pads for the on-screen keyboard at the bottom, so the
                // text field and button can still be scrolled into view while typing.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .padding(16.dp)
                        .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
                ) {
                    val coroutineScope = rememberCoroutineScope()

                    Text(
                        text = stringResource(id = R.string.delete_your_account),
                        color = SpruceColorProvider.colors.primary,
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(id = R.string.delete_account_step_2_text),
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    bulletText(label = R.string.delete_data_warning_1)
                    Spacer(modifier = Modifier.height(14.dp))

                    // The threshold is passed as the format argument of the second warning string.
                    // For example, 30 fills that string's placeholder with 30.
                    bulletText(label = R.string.delete_data_warning_2, accountInactivityDeletionThresholdDays)
                    Spacer(modifier = Modifier.height(14.dp))

                    bulletText(label = R.string.delete_data_warning_3)
                    Spacer(modifier = Modifier.height(14.dp))

                    bulletText(label = R.string.delete_data_warning_4)
                    Spacer(modifier = Modifier.height(24.dp))

                    // Held in saved state but never reassigned, so it acts as a fixed phrase. It
                    // is both shown in the prompt and compared against the input.
                    val confirmationWord by rememberSaveable { mutableStateOf("Delete Account") }

                    // Builds one Text from three spans of equal size and weight. Only the middle
                    // span, the phrase itself, uses the primary color.
                    val typeConfirmationText = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
                            append("Please type ")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = SpruceColorProvider.colors.primary,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(confirmationWord)
                        }
                        withStyle(style = SpanStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
                            append(" below to confirm you\u2019ve read the above and would like to continue with account deletion:")
                        }
                    }

                    Text(
                        text = typeConfirmationText,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(22.dp))

                    // Saveable, so text typed so far survives rotation and recreation along with
                    // the request flag in the caller.
                    val inputText = rememberSaveable { mutableStateOf("") }

                    simpleTextField(
                        text = inputText.value,
                        onTextValueChange = {
                            inputText.value = it
                        },
                        hint = R.string.type_here,
                        modifier = Modifier.background(MaterialTheme.colors.background)
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    // Trims surrounding spaces and ignores case. For example, "  delete account "
                    // enables the button, but "DeleteAccount" does not, because the inner space is
                    // required.
                    val nextEnabled = inputText.value.trim().equals(confirmationWord, ignoreCase = true)

                    // The button stays disabled until the phrase matches. Repeat taps while a
                    // request is running are handled by the caller's flag, not here.
                    redNextButton(
                        modifier = Modifier,
                        enabled = nextEnabled,
                        text = stringResource(id = R.string.delete_account),
                        onClick = {
                            keyboardController?.hide()
                            deleteAccountClick()
                        }
                    )
                    Spacer(modifier = Modifier.height(31.dp))

                    ifNeedHelpOrHaveQuestions(textColor = Color.Black)

                    Spacer(modifier = Modifier.height(31.dp))
                }

                // Drawn after the Column inside the Box, so the top-aligned progress bar and the
                // overlay sit above the form for as long as the request is loading.
                if (state.loading) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                    )
                    blockingOverlay {}
                }
            }
        }
    )
}
