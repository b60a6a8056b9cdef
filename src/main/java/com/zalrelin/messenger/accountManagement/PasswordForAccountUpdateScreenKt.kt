/*
 * Shows a password prompt that must be passed before an account change such as deleting the
 * account or changing its phone number, email or two-factor type, and hands the typed password to
 * AccountUpdateViewModel for checking. PasswordForAccountUpdateScreen does the wiring: it observes
 * the view model's screen state, guards submission with a saved flag, and while that flag is set
 * runs a collector effect that reacts to the check's outcome. AccountUpdatePasswordMain draws the
 * layout, holds the typed text, picks the explanatory text for the reason, and reports Next and
 * forgot-password taps through its callbacks.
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
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTextButton as TextButton
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.PasswordOutlinedTextField as PasswordOutlinedTextFieldState
import com.zalrelin.messenger.accountManagement.PrimaryButton as NextButton
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator

@Composable
fun PasswordForAccountUpdateScreen(
    composeNavigator: ComposeNavigator,
    verifyPasswordReason: VerifyPasswordReason,
    type: TwoFactorAuthType? = null,
    isPhoneNumberUpdate: Boolean,
    viewModel: AccountUpdateViewModel
) {
    // Read from the composition's lifecycle owner; it is both an effect key and an argument to the
    // collector, so a new owner restarts the collection.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Collected with the lifecycle, so updates arrive only while the owner is at least started.
    // The State holder itself goes to the collector, while its delegated value below keys the
    // effect, so each new state value restarts it.
    val screenStateHolder = viewModel.screenState.collectAsStateWithLifecycle()
    val screenState by screenStateHolder

    val context = LocalContext.current

    SpruceTheme {
        // rememberSaveable keeps the flag across configuration changes and saved-state
        // restoration, so a check still pending when the activity is recreated starts the effect
        // again.
        val submitted = rememberSaveable { mutableStateOf(false) }

        // While the flag is set, this effect starts when the block enters composition and restarts
        // on each new screenState or lifecycle. The check's answer clears the flag so Next can submit
        // again, and a checked password opens the reason's next step (PasswordUpdateCollector).
        if (submitted.value) {
            LaunchedEffect(screenState, lifecycle, PasswordUpdateCollectorLambda(lifecycle, screenStateHolder, composeNavigator, verifyPasswordReason, type, submitted))
        }

        AccountUpdatePasswordMain(
            composeNavigator = composeNavigator,
            screenState = screenState,
            isPhoneNumberUpdate = isPhoneNumberUpdate,
            verifyPasswordReason = verifyPasswordReason,
            onVerifyPasswordNow = { password ->
                // Ignore repeated submissions while a verification is pending
                if (!submitted.value) {
                    // Order matters: the previous result is reset first, then the flag is set so
                    // the next recomposition enters the effect block, and only then is the check
                    // started.
                    viewModel.resetVerifyPasswordRes()
                    submitted.value = true
                    viewModel.verifyPassword(password, verifyPasswordReason, type)
                }
            },
            onForgotPassword = {
                composeNavigator.navigate(ForgotPasswordRoute) { }
            }
        )
    }
}

@Composable
fun AccountUpdatePasswordMain(
    composeNavigator: ComposeNavigator,
    screenState: AccountUpdateViewModel.ScreenState,
    isPhoneNumberUpdate: Boolean = false,
    verifyPasswordReason: VerifyPasswordReason,
    onVerifyPasswordNow: (String) -> Unit,
    onForgotPassword: () -> Unit
) {
    /** States **/
    val textFieldPassword = rememberSaveable { mutableStateOf("") }

    SpruceScaffold(
        modifier = Modifier,
        topBar = {
            spruceTopAppBar(
                title = PasswordForAccountUpdateComposables.enterPasswordLambda,
                navigationIcon = { NavBackIconWithNavigator(composeNavigator) }
            )
        }
    ) { scaffoldPadding ->

        Box(modifier = Modifier.padding(scaffoldPadding)) {
            // Fills the available space and scrolls so every control stays reachable on short
            // screens, and the bottom navigation-bar inset padding keeps the last button clear of
            // the system bar.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The when covers every VerifyPasswordReason constant, so adding a constant to
                // that enum stops this from compiling until it is mapped. Example:
                // UPDATE_ACCOUNT_PHONE_NUMBER with isPhoneNumberUpdate false selects the add
                // wording, with true the update wording; the last three reasons share
                // R.string.empty.
                val description = when (verifyPasswordReason) {
                    VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE -> stringResource(R.string.two_factor_authentication_update_verify_account_description)
                    VerifyPasswordReason.DELETE_ACCOUNT -> stringResource(R.string.verify_account_description)
                    VerifyPasswordReason.UPDATE_ACCOUNT_PHONE_NUMBER -> {
                        if (isPhoneNumberUpdate) stringResource(R.string.phone_number_update_verify_account_description)
                        else stringResource(R.string.phone_number_add_verify_account_description)
                    }
                    VerifyPasswordReason.UPDATE_ACCOUNT_EMAIL -> stringResource(R.string.email_update_verify_account_description)
                    VerifyPasswordReason.DELETE_ORGANIZATION,
                    VerifyPasswordReason.DELETE_ACCOUNT_PHONE_NUMBER,
                    VerifyPasswordReason.UNKNOWN__ -> stringResource(R.string.empty)
                }

                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
                )

                Spacer(Modifier.height(40.dp))

                PasswordOutlinedTextFieldState(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    textFieldPassword.value,
                    { textFieldPassword.value = it }
                )

                Spacer(Modifier.height(24.dp))

                // Next is enabled as soon as one character is typed: "" disables it, "a" enables
                // it. No other length or content check happens here.
                val isButtonEnabled = textFieldPassword.value.isNotEmpty()
                NextButton(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    isButtonEnabled,
                    stringResource(R.string.next)
                ) {
                    onVerifyPasswordNow(textFieldPassword.value)
                }

                Spacer(Modifier.height(16.dp))

                // The caller's onForgotPassword navigates to ForgotPasswordRoute without touching
                // the submitted flag or the view model.
                TextButton(
                    onClick = onForgotPassword,
                    content = PasswordForAccountUpdateComposables.forgotPasswordLambda
                )
            }

            // Placed after the Column in the same Box, so the bar overlays the top of the content
            // while loading is true instead of pushing it down.
            if (screenState.loading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
                )
            }
        }
    }
}
