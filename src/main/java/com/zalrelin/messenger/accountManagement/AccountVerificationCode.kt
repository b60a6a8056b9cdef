/*
 * Collects a verification code from the user, sends it through AccountVerificationViewModel and
 * reports back once the view model holds a finished response. AccountVerificationCode is the
 * serializable destination that carries the two tokens and the message shown to the user.
 * AccountVerificationCodeScreen collects screenState, applies the theme and hands the state and a
 * submit callback to AccountVerificationCodeMain, which only draws the message, code field,
 * continue button and loading spinner. A saveable checked flag links the two: set on submit, it
 * blocks repeat submissions and turns on the effect that waits for the response, then is cleared
 * when that response arrives.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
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
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTextField as spruceOutlinedTextField
import app.theme.SpruceTheme as spruceTheme
import app.theme.SpruceTopAppBar as spruceTopAppBar
import kotlinx.coroutines.flow.filter

// Serialized under the name of the AccountScreen destination it stands for.
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.AccountVerificationCode")
data class AccountVerificationCode(
    val passwordVerificationToken: String,
    val twoFAToken: String,
    val message: String
)

/**
 * Stateless rendering that never calls the view model; tapping continue passes the typed code and
 * the given twoFAToken to onAccountVerified.
 */
@Composable
private fun AccountVerificationCodeMain(
    composeNavigator: ComposeNavigator,
    screenState: AccountVerificationViewModel.ScreenState,
    twoFAToken: String,
    message: String,
    onAccountVerified: (verificationCode: String, twoFAToken: String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scaffoldState = rememberScaffoldState()

    scaffoldWithInsets(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            spruceTopAppBar(
                title = { Text(text = stringResource(R.string.verification_code)) },
                navigationIcon = {
                    NavBackIconWithNavigator(composeNavigator = composeNavigator)
                },
            )
        }
    ) { contentPadding ->
        var verificationCode by rememberSaveable { mutableStateOf("") }
        // The Box stacks the spinner over the form, because the spinner is drawn after the Column.
        Box(
            modifier = Modifier.padding(contentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The bottom safeDrawing inset padding keeps the field and button clear of the system
            // bars and the soft keyboard.
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(16.dp)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)),
            ) {
                Text(text = message, fontSize = 17.sp)
                Spacer(Modifier.height(27.dp))
                spruceOutlinedTextField(
                    verificationCode,
                    {
                        // Each keystroke is written back to verificationCode, which uses
                        // rememberSaveable so the typed code survives activity recreation.
                        verificationCode = it
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.code)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                Spacer(modifier = Modifier.height(24.dp))

                // A code made only of spaces still enables the button, because the caller trims it
                // later, so " 123 " is sent as "123".
                PrimaryButton(
                    enabled = verificationCode.isNotEmpty(),
                    text = stringResource(R.string.continue_),
                ) {
                    // The controller can be null when no soft keyboard controller is available,
                    // hence the safe call before submitting.
                    keyboardController?.hide()
                    onAccountVerified(verificationCode, twoFAToken)
                }
            }
            // The form stays tappable while loading; repeat taps are dropped by the checked flag
            // in AccountVerificationCodeScreen, not here.
            if (screenState.loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }
        }
    }
}

@Composable
fun AccountVerificationCodeScreen(
    composeNavigator: ComposeNavigator,
    viewModel: AccountVerificationViewModel,
    passwordVerificationToken: String,
    twoFAToken: String,
    message: String,
    onAccountVerified: (verificationCode: String, twoFAToken: String) -> Unit
) {

    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background are only seen on return.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    spruceTheme {
        // Saveable, so a pending check survives recreation; it is true from submit until a
        // finished response is seen.
        val checked = rememberSaveable { mutableStateOf(false) }
        if (checked.value) {
            // The effect exists only while checked is true, and it restarts on each new state;
            // snapshotFlow emits the current value first, so a response already present fires at
            // once.
            LaunchedEffect(
                key1 = screenState.value,
                key2 = lifecycle,
            ) {
                // Wait for a finished verification response while the screen is active
                snapshotFlow { screenState.value }
                    .flowWithLifecycle(lifecycle)
                    .filter { it.checkVerificationCodeResponse != null && !it.loading }
                    .collect {
                        // Clearing checked first removes this effect from composition and lets a
                        // new submission through; then the caller gets passwordVerificationToken
                        // and twoFAToken.
                        checked.value = false
                        onAccountVerified(passwordVerificationToken, twoFAToken)
                    }
            }
        }

        AccountVerificationCodeMain(
            composeNavigator = composeNavigator,
            screenState = screenState.value,
            twoFAToken = twoFAToken,
            message = message
        ) { twoFACode, twoFAToken ->
            if (checked.value) {
                // A check is already pending, so this tap is ignored.
                return@AccountVerificationCodeMain
            }
            // Set before the request so the waiting effect is composed and the response is
            // observed.
            checked.value = true
            // hit API
            viewModel.checkVerificationCode(
                code = twoFACode.trim(),
                twoFAToken = twoFAToken
            )
        }
    }
}
