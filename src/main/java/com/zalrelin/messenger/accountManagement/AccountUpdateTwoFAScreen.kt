/*
 * The two-factor code step of an account update. AccountUpdateTwoFAMain draws the server's
 * message, a numeric code field and two buttons, and hands the typed code up.
 * AccountUpdateTwoFAScreen trims the code, marks a request as running, and asks the view model to
 * check it and apply the change. The in-progress flag, saved across recreation, switches on a
 * watcher of the view model's screen state that waits for an update response or an error. The
 * first such state clears the flag, then either opens the error dialog or, on a successful
 * response, navigates up. A response without success only clears the flag, so the user stays here
 * and can submit again.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTextField as spruceOutlinedTextField
import app.theme.SpruceTheme as spruceTheme
import app.theme.SpruceTopAppBar as spruceTopAppBar
import kotlinx.coroutines.flow.filter

/**
 * Takes the code sent for the update; the view model checks it and then applies the new email,
 * phone number or two-factor type. A finished update closes the flow, an error opens the error
 * dialog.
 */
@Composable
fun AccountUpdateTwoFAScreen(
    composeNavigator: ComposeNavigator,
    verifyPasswordReason: VerifyPasswordReason,
    route: AccountUpdateTwoFA,
    viewModel: AccountUpdateViewModel,
) {
    // Collected only while the screen's lifecycle is at least started. Each new value recomposes
    // this screen, and because screenState is also a key of the effect below, it restarts that
    // effect.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    // Handed to flowWithLifecycle so the watcher pauses while the screen is stopped and resumes
    // when it starts again.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    spruceTheme {
        // Saved across recreation; set on submit and cleared when the update answers, so it both
        // blocks repeat submits and gates the watcher below.
        val securityCodeVerificationAndDataUpdateInProgress = rememberSaveable { mutableStateOf(false) }
        // The effect exists only while the flag is set. Once the collector clears the flag, the
        // next recomposition leaves this branch and the effect's coroutine is cancelled.
        if (securityCodeVerificationAndDataUpdateInProgress.value) {
            // snapshotFlow emits the current state at once. A state that already holds a response
            // or an error when the flag turns on is therefore acted on straight away.
            LaunchedEffect(screenState, lifecycle) {
                // Only a finished update or an error is acted on, and only while the screen is
                // started.
                snapshotFlow { screenState }
                    .filter { it.dataUpdateResponse != null || it.error != null }
                    .flowWithLifecycle(lifecycle)
                    .collect { state ->
                        securityCodeVerificationAndDataUpdateInProgress.value = false
                        // The error is checked first, so a state holding both an error and a
                        // response opens the error dialog.
                        if (state.error != null) {
                            composeNavigator.navigate(ErrorDialog)
                        } else if (state.dataUpdateResponse?.success == true) {
                            // Only success == true leaves the screen. A null or false success just
                            // clears the flag, and the user stays on the code field.
                            composeNavigator.sendNavigateUp()
                        }
                    }
            }
        }

        AccountUpdateTwoFAMain(
            composeNavigator = composeNavigator,
            screenState = screenState,
            route = route,
            onSubmit = { code ->
                if (!securityCodeVerificationAndDataUpdateInProgress.value) {
                    // The flag is set before the request so that a second tap during the request
                    // is ignored, and so that the watcher above starts.
                    securityCodeVerificationAndDataUpdateInProgress.value = true
                    // The same route token goes in as both the two-factor token and the
                    // verification token. The reason comes from the caller and the target
                    // two-factor type from the route.
                    viewModel.checkVerificationCodeAndUpdateAccountData(
                        code = code.trim(),
                        twoFAToken = route.token,
                        verifyPasswordReason = verifyPasswordReason,
                        twoFactorVerificationToken = route.token,
                        selectedTwoFactorAuthType = route.updatingToTwoFactorAuthType,
                    )
                }
            },
        )
    }
}

/**
 * Draws the form only. It reads nothing from the view model but the loading flag, and it reports
 * the untrimmed code through onSubmit, so the caller decides whether a request is sent.
 */
@Composable
fun AccountUpdateTwoFAMain(
    composeNavigator: ComposeNavigator,
    screenState: AccountUpdateViewModel.ScreenState,
    route: AccountUpdateTwoFA,
    onSubmit: (String) -> Unit,
) {
    // This can be null when no software keyboard controller is available, hence the safe call in
    // the button handler.
    val keyboardController = LocalSoftwareKeyboardController.current

    scaffoldWithInsets(
        modifier = Modifier,
        topBar = {
            spruceTopAppBar(
                title = { Text(text = stringResource(R.string.verification_code)) },
                navigationIcon = { NavBackIconWithNavigator(composeNavigator = composeNavigator) },
            )
        }
    ) { contentPadding ->
        var code by rememberSaveable { mutableStateOf("") }
        // The Box lets the progress bar overlay the top of the form instead of pushing the column
        // down.
        Box(modifier = Modifier.padding(contentPadding)) {
            // Bottom safe-drawing insets, which include the keyboard, keep the lower buttons
            // reachable while the code is typed.
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(16.dp)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)),
            ) {
                // route.message is the message the password check returned when this route was
                // built.
                Text(text = route.message, fontSize = 17.sp)
                Spacer(Modifier.height(27.dp))
                // The number keyboard is only a hint; it does not stop other characters from being
                // typed or pasted into the code.
                spruceOutlinedTextField(
                    code,
                    { code = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.code)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Enabled by non-empty text alone, and not by loading. Repeat taps during a
                // request are absorbed by the caller's in-progress flag.
                PrimaryButton(
                    enabled = code.isNotEmpty(),
                    text = stringResource(R.string.continue_),
                ) {
                    // Hides the keyboard, if there is one, before the submit.
                    keyboardController?.hide()
                    onSubmit(code)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // route.updatingToTwoFactorAuthType can be null; it is passed on unchanged to the
                // "didn't receive" step.
                TextButton(
                    onClick = {
                        composeNavigator.navigate(AccountUpdateDidntReceiveTwoFA(route.updatingToTwoFactorAuthType))
                    }
                ) {
                    Text(text = stringResource(R.string.didn_t_receive_code))
                }
            }
            // Shown for as long as the view model reports loading, independent of the caller's
            // in-progress flag.
            if (screenState.loading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}
