/*
 * Renders the help screen for a verification code that did not arrive during an account update. It
 * picks an email layout or a phone layout and sends the matching request through
 * AccountUpdateViewModel. The view model's screen state is collected into Compose state and read
 * both during composition and inside snapshotFlow, which feeds the flow wrappers and collectors
 * that react to results and navigate. Each request kind owns a saveable Boolean flag: a button
 * handler sets it to true just before calling the view model, and a LaunchedEffect collects
 * results only while that flag is true. A separate, unsaved flag hides the verification prompt
 * once it is dismissed.
 */
package com.zalrelin.messenger.accountManagement

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.ui.compose.VerificationPrompt
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory
import app.theme.SpruceButton as AppButton
import app.theme.SpruceOutlinedButton as AppOutlinedButton
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme

/**
 * Entry point that only wraps the main content in AppTheme; every argument passes through
 * unchanged, and type defaults to null.
 */
@Composable
fun AccountUpdateDidntReceiveTwoFAScreen(
    composeNavigator: ComposeNavigator,
    verifyPasswordReason: VerifyPasswordReason,
    viewModel: AccountUpdateViewModel,
    type: TwoFactorAuthType? = null,
) {
    AppTheme {
        AccountUpdateDidntReceiveTwoFAMain(
            verifyPasswordReason = verifyPasswordReason,
            composeNavigator = composeNavigator,
            viewModel = viewModel,
            type = type,
        )
    }
}

/**
 * Picks the email branch when the reason is UPDATE_ACCOUNT_EMAIL or type is EMAIL, and the phone
 * branch otherwise, including when type is null with any other reason. For example, reason
 * UPDATE_ACCOUNT_EMAIL with type null still shows the email layout.
 */
@Composable
fun AccountUpdateDidntReceiveTwoFAMain(
    verifyPasswordReason: VerifyPasswordReason,
    composeNavigator: ComposeNavigator,
    viewModel: AccountUpdateViewModel,
    type: TwoFactorAuthType? = null,
) {
    // Collection pauses while the lifecycle is below STARTED, the default minimum state, and the
    // returned State recomposes this function on each new screen state.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()

    val owner = LocalLifecycleOwner.current
    val lifecycle = owner.lifecycle

    // Uses remember rather than rememberSaveable, so the dismissal is lost when the activity is
    // recreated, and the prompt shows again if the screen state still asks for it.
    val verificationPromptDismissed = remember { mutableStateOf(false) }
    // The prompt needs both the view model's request and no local dismissal; dismissing only flips
    // the local flag and leaves the view model's state as it was.
    val showVerificationPrompt =
        readScreenState(screenState).showVerificationPrompt && !isVerificationPromptDismissed(verificationPromptDismissed)

    if (showVerificationPrompt) {
        VerificationPrompt(
            onDismiss = { dismissVerificationPrompt(verificationPromptDismissed) },
        )
    }

    if (verifyPasswordReason == VerifyPasswordReason.UPDATE_ACCOUNT_EMAIL || type == TwoFactorAuthType.EMAIL) {
        // rememberSaveable keeps the in-progress flag across configuration changes, so an
        // outstanding resend gets its collector back after recreation.
        val resendCodeOnEmailRequestInProgress = rememberSaveable { createResendCodeEmailRequestState() }
        if (isResendCodeEmailRequestInProgress(resendCodeOnEmailRequestInProgress)) {
            // Keyed on the current screen state value and the lifecycle, so every new screen state
            // cancels this effect and restarts it with a fresh collection. The effect exists only
            // while the flag is true.
            LaunchedEffect(readScreenState(screenState), lifecycle) {
                // snapshotFlow emits the state read in its lambda and emits again when that read
                // changes, and flowWithLifecycle stops collection below STARTED. The collector is
                // handed the navigator and the in-progress flag.
                EmailVerifyFlow(snapshotFlow { readScreenState(screenState) })
                    .flowWithLifecycle(lifecycle)
                    .collect(VerifyEmailUpdateCollector(composeNavigator, resendCodeOnEmailRequestInProgress))
            }
        }
        // The lambda reads the screen state when the button is clicked, not at composition, so it
        // passes the latest value.
        DidntReceiveCodeOnEmail(
            onResendCode = {
                resendEmailVerificationCode(
                    model = viewModel,
                    inProgressState = resendCodeOnEmailRequestInProgress,
                    screenState = readScreenState(screenState),
                )
            },
        )
    } else {
        // Call-me and resend each have their own saveable flag and effect, so both requests can be
        // in flight at once, each with its own collector on the same screen state.
        val callMeWithCodeRequestInProgress = rememberSaveable { createCallMeWithCodeRequestState() }
        if (isCallMeWithCodeRequestInProgress(callMeWithCodeRequestInProgress)) {
            LaunchedEffect(readScreenState(screenState), lifecycle) {
                // Same pattern as the email branch, with PhoneVerifyFlow and PhoneVerifyCollector
                // tied to the call-me flag.
                PhoneVerifyFlow(snapshotFlow { readScreenState(screenState) })
                    .flowWithLifecycle(lifecycle)
                    .collect(PhoneVerifyCollector(composeNavigator, callMeWithCodeRequestInProgress))
            }
        }
        val resendCodeRequestInProgress = rememberSaveable { createResendCodePhoneRequestState() }
        if (isResendCodePhoneRequestInProgress(resendCodeRequestInProgress)) {
            LaunchedEffect(readScreenState(screenState), lifecycle) {
                // Same pattern for the resend request. Both phone effects are keyed on the same
                // screen state, so when both flags are true, one state change restarts both.
                PhoneVerifyRetryFlow(snapshotFlow { readScreenState(screenState) })
                    .flowWithLifecycle(lifecycle)
                    .collect(PhoneVerifyRetryCollector(composeNavigator, resendCodeRequestInProgress))
            }
        }
        // Both handlers end in the same view model call; they differ only in the Boolean they pass
        // and the flag they set.
        DidntReceiveCodeOnPhone(
            onCallMeWithCode = {
                callMeWithCode(
                    model = viewModel,
                    inProgressState = callMeWithCodeRequestInProgress,
                    screenState = readScreenState(screenState),
                )
            },
            onResendCode = {
                resendCodeOnPhone(
                    model = viewModel,
                    inProgressState = resendCodeRequestInProgress,
                    screenState = readScreenState(screenState),
                )
            },
        )
    }
}

/**
 * Email layout with a title, an explanation, one resend button and the support button. The Column
 * fills the screen, scrolls vertically, applies the scaffold's padding and then only the
 * horizontal safe-drawing insets.
 */
@Composable
fun DidntReceiveCodeOnEmail(onResendCode: () -> Unit) {
    AppScaffold(modifier = Modifier) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .fillMaxWidth()
                    .verticalScroll(state = rememberScrollState())
                    .padding(paddingValues)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This weight of 0.35 and the 0.65 at the bottom split any free height they receive in
            // that ratio, so the content block sits nearer the top than the bottom when there is
            // space to share.
            Spacer(
                modifier =
                    Modifier
                        .weight(.35f, fill = true),
            )
            DidntReceiveSecurityCode()
            Spacer(
                modifier =
                    Modifier
                        .size(16.dp),
            )
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                text = stringResource(R.string.didn_t_receive_code_on_email_description),
                textAlign = TextAlign.Center,
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.primary),
            )
            // This 16 dp spacer and the next 24 dp one stack into a 40 dp gap between the
            // description and the button.
            Spacer(
                modifier =
                    Modifier
                        .size(16.dp),
            )
            Spacer(
                modifier =
                    Modifier
                        .size(24.dp),
            )
            // heightIn sets a 44 dp minimum height. Horizontal padding comes after fillMaxWidth,
            // so the button is inset 16 dp on each side within the full width.
            AppButton(
                onClick = onResendCode,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp)
                        .padding(horizontal = 16.dp),
            ) {
                Text(text = stringResource(R.string.resend_code))
            }
            Spacer(
                modifier =
                    Modifier
                        .size(16.dp),
            )
            EmailSupportButton()
            Spacer(
                modifier =
                    Modifier
                        .weight(.65f, fill = true),
            )
        }
    }
}

/**
 * Phone layout with the same structure and spacing as the email layout, plus a call-me button
 * above the resend button.
 */
@Composable
fun DidntReceiveCodeOnPhone(
    onCallMeWithCode: () -> Unit,
    onResendCode: () -> Unit,
) {
    AppScaffold(modifier = Modifier) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .fillMaxWidth()
                    .verticalScroll(state = rememberScrollState())
                    .padding(paddingValues)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier =
                    Modifier
                        .weight(.35f, fill = true),
            )
            DidntReceiveSecurityCode()
            Spacer(
                modifier =
                    Modifier
                        .size(16.dp),
            )
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                text = stringResource(R.string.didn_t_receive_code_on_phone_description),
                textAlign = TextAlign.Center,
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.primary),
            )
            Spacer(
                modifier =
                    Modifier
                        .size(16.dp),
            )
            Spacer(
                modifier =
                    Modifier
                        .size(24.dp),
            )
            // The call-me button comes first, and both buttons share the 44 dp minimum height and
            // the 16 dp side inset.
            AppButton(
                onClick = onCallMeWithCode,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp)
                        .padding(horizontal = 16.dp),
            ) {
                Text(text = stringResource(R.string.call_me_with_code))
            }
            Spacer(
                modifier =
                    Modifier
                        .size(16.dp),
            )
            AppButton(
                onClick = onResendCode,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp)
                        .padding(horizontal = 16.dp),
            ) {
                Text(text = stringResource(R.string.resend_code))
            }
            Spacer(
                modifier =
                    Modifier
                        .size(16.dp),
            )
            EmailSupportButton()
            Spacer(
                modifier =
                    Modifier
                        .weight(.65f, fill = true),
            )
        }
    }
}

/**
 * Title shared by both layouts, set in titleLarge with the theme's primary color.
 */
@Composable
fun DidntReceiveSecurityCode() =
    Text(
        modifier = Modifier,
        text = stringResource(R.string.didn_t_receive_code),
        textAlign = TextAlign.Center,
        style =
            SpruceTextStyleProvider.textStyle.titleLarge
                .copy(
                    color = SpruceColorProvider.colors.primary,
                ),
    )

/**
 * The choice between routes is made when the button is clicked, so a support thread that exists by
 * the next tap is used on that tap.
 */
@Composable
fun EmailSupportButton() {
    val context = LocalContext.current

    AppOutlinedButton(
        onClick = {
            // Prefer the in-app support route; otherwise fall back to an e-mail to support
            if (ContactUtils.hasSupportThread()) {
                DeepLinkRouter
                    .of(DeepLinkRouter.supportUri())
                    .open(context)
            } else {
                // Builds a chooser through IntentFactory with the support address, the help
                // subject and the chooser title, all read from string resources through the
                // current context.
                context.startActivity(
                    IntentFactory.emailChooserIntent(
                        context.getString(R.string.support_email),
                        context.getString(R.string.twofa_help_email_subject),
                        null,
                        context.getString(R.string.title_email_chooser),
                    ),
                )
            }
        },
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp)
                .padding(horizontal = 16.dp),
    ) {
        Text(text = stringResource(R.string.contact_support))
    }
}

/**
 * The flag starts false and is created inside rememberSaveable, so its Boolean value is saved and
 * restored with the screen.
 */
private fun createResendCodeEmailRequestState(): MutableState<Boolean> = mutableStateOf(false)

private fun isResendCodeEmailRequestInProgress(controller: MutableState<Boolean>): Boolean = controller.value

private fun setResendCodeEmailRequestInProgress(
    controller: MutableState<Boolean>,
    inProgress: Boolean,
) {
    controller.value = inProgress
}

private fun resendEmailVerificationCode(
    model: AccountUpdateViewModel,
    inProgressState: MutableState<Boolean>,
    screenState: AccountUpdateViewModel.ScreenState,
) {
    // Stops repeat taps from sending another email while a request is marked in progress.
    if (isResendCodeEmailRequestInProgress(inProgressState)) {
        return
    }

    // When the update data or its email is null, nothing happens and the flag stays false.
    screenState.dataToUpdate?.email?.let { email ->
        model.resetVerifyEmailForEmailUpdateRes()
        // The reset call runs before the flag is raised, and the collecting effect starts only
        // after the flag turns true, so collection always begins after the reset call.
        setResendCodeEmailRequestInProgress(inProgressState, true)
        model.verifyEmailForEmailUpdate(email)
    }
}

/**
 * Same Boolean holder pattern as the email flag, used for the call-me request.
 */
private fun createCallMeWithCodeRequestState(): MutableState<Boolean> = mutableStateOf(false)

private fun isCallMeWithCodeRequestInProgress(controller: MutableState<Boolean>): Boolean = controller.value

private fun setCallMeWithCodeRequestInProgress(
    controller: MutableState<Boolean>,
    inProgress: Boolean,
) {
    controller.value = inProgress
}

/**
 * Same Boolean holder pattern, used for the phone resend request.
 */
private fun createResendCodePhoneRequestState(): MutableState<Boolean> = mutableStateOf(false)

private fun isResendCodePhoneRequestInProgress(controller: MutableState<Boolean>): Boolean = controller.value

private fun setResendCodePhoneRequestInProgress(
    controller: MutableState<Boolean>,
    inProgress: Boolean,
) {
    controller.value = inProgress
}

/**
 * Reads the prompt dismissal; unlike the request flags, its holder is created with remember in the
 * main composable.
 */
private fun isVerificationPromptDismissed(controller: MutableState<Boolean>): Boolean = controller.value

private fun setVerificationPromptDismissed(
    controller: MutableState<Boolean>,
    dismissed: Boolean,
) {
    controller.value = dismissed
}

/**
 * Only ever sets the flag to true, and nothing in this screen sets it back, so the prompt stays
 * hidden for as long as that remembered state lives.
 */
private fun dismissVerificationPrompt(controller: MutableState<Boolean>) {
    setVerificationPromptDismissed(controller, true)
}

private fun callMeWithCode(
    model: AccountUpdateViewModel,
    inProgressState: MutableState<Boolean>,
    screenState: AccountUpdateViewModel.ScreenState,
) {
    // A tap is ignored while a call-me request is in progress; a resend request in progress does
    // not block it.
    if (isCallMeWithCodeRequestInProgress(inProgressState)) {
        return
    }

    // When the update data has no phone number, nothing happens and the flag stays unchanged.
    screenState.dataToUpdate?.phoneNumber?.let { phoneNumber ->
        model.resetVerifyPhoneNumberRes()
        setCallMeWithCodeRequestInProgress(inProgressState, true)
        // Passes true to the same view model method that resendCodeOnPhone calls with false.
        model.verifyPhoneNumberForPhoneNumberUpdate(phoneNumber, true)
    }
}

private fun resendCodeOnPhone(
    model: AccountUpdateViewModel,
    inProgressState: MutableState<Boolean>,
    screenState: AccountUpdateViewModel.ScreenState,
) {
    // This guard checks only the resend flag, so a call-me request in progress does not block a
    // resend.
    if (isResendCodePhoneRequestInProgress(inProgressState)) {
        return
    }

    screenState.dataToUpdate?.phoneNumber?.let { phoneNumber ->
        model.resetVerifyPhoneNumberRes()
        setResendCodePhoneRequestInProgress(inProgressState, true)
        // Passing false and raising the resend flag are the only differences from callMeWithCode.
        model.verifyPhoneNumberForPhoneNumberUpdate(phoneNumber, false)
    }
}

/**
 * Reading .value inside composition subscribes the caller to changes, and inside a snapshotFlow
 * lambda it makes the flow emit on each new value.
 */
private fun readScreenState(screenState: State<AccountUpdateViewModel.ScreenState>): AccountUpdateViewModel.ScreenState = screenState.value
