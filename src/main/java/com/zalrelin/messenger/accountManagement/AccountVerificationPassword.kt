/*
 * Builds a password re-verification screen: a form collects the password and passes it up, and a
 * wrapper sends it to the view model and watches screenState for the result. A saveable
 * in-progress flag ties the two together. It blocks repeat submissions, and the effect that waits
 * for the result exists only while the flag is set. When a finished response arrives, the flag is
 * cleared and the token goes to onAccountVerified, or the error dialog opens if no token came
 * back. A progress bar overlays the form's top edge while the view model reports loading.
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
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.PasswordOutlinedTextField as passwordOutlinedTextField
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceTopAppBar as AppTopBar
import kotlinx.coroutines.flow.filter

/**
 * Reports success through onAccountVerified once the view model has produced a password token and
 * finished loading.
 */
@Composable
fun AccountVerificationPasswordScreen(
    composeNavigator: ComposeNavigator,
    viewModel: AccountVerificationViewModel,
    verifyPasswordReason: VerifyPasswordReason,
    onAccountVerified: (passwordVerificationToken: String, twoFactorVerificationToken: String?) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is picked up on return.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    AppTheme {
        // rememberSaveable keeps the flag across configuration changes, so a verification started
        // before a rotation still has its result reported afterwards.
        var verifyPasswordInProgress by rememberSaveable { mutableStateOf(false) }

        // Clearing the flag inside collect removes this branch on the next recomposition, which
        // cancels the effect so the same response is not reported twice.
        if (verifyPasswordInProgress) {
            // Keyed on screenState, the effect restarts with each new state; snapshotFlow first
            // emits that state, which the filter lets through only once a response exists and
            // loading is false.
            LaunchedEffect(screenState, lifecycle) {
                // Wait for a finished verification before reporting it
                snapshotFlow { screenState }
                    .filter { it.verifyPasswordResponse != null && !it.loading }
                    .flowWithLifecycle(lifecycle)
                    .collect { state ->
                        verifyPasswordInProgress = false
                        // The password verification token comes first; this screen has no
                        // two-factor token to pass. Without a token the error dialog tells why.
                        state.verifyPasswordResponse?.res?.token?.let { onAccountVerified(it, null) } ?: composeNavigator.navigate(ErrorDialog)
                    }
            }
        }

        // The form holds no verification state of its own; it only forwards the typed password
        // through onVerifyPassword.
        AccountVerificationPasswordMain(
            composeNavigator = composeNavigator,
            screenState = screenState,
            onVerifyPassword = onVerifyPassword@{ password ->
                // Ignore repeated submissions while a verification is running
                if (verifyPasswordInProgress) return@onVerifyPassword
                // The flag is set before the request starts, so the waiting effect is composed and
                // can catch the view model's result.
                verifyPasswordInProgress = true
                viewModel.verifyPassword(password, verifyPasswordReason)
            }
        )
    }
}

@Composable
internal fun AccountVerificationPasswordMain(
    composeNavigator: ComposeNavigator,
    screenState: AccountVerificationViewModel.ScreenState,
    onVerifyPassword: (password: String) -> Unit,
) {
    // The scaffold state is remembered here so it survives recomposition of this form.
    val scaffoldState = rememberScaffoldState()
    // The keyboard controller can be null, which is why onClick calls hide with a safe call.
    val controller = LocalSoftwareKeyboardController.current

    AppScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            AppTopBar(
                title = {
                    Text(text = stringResource(id = R.string.verify_account))
                },
                navigationIcon = {
                    LocalContext.current
                    NavBackIconWithNavigator(
                        composeNavigator = composeNavigator,
                    )
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            // The bottom IME inset is applied inside the scroll container, so the content can
            // still scroll into view above an open keyboard.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(16.dp)
                    .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
            ) {
                Text(
                    text = stringResource(id = R.string.verify_account_description),
                    fontSize = 17.sp
                )

                Spacer(
                    modifier = Modifier
                        .height(27.dp)
                )

                // The password lives only in this form and survives recreation; the parent sees it
                // only when Continue is pressed.
                var password by rememberSaveable {
                    mutableStateOf("")
                }

                passwordOutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    password = password,
                    onPasswordChanged = {
                        password = it
                    }
                )

                Spacer(
                    modifier = Modifier
                        .height(24.dp)
                )

                // The button stays disabled for an empty password ("" gives enabled = false). A
                // click hides the keyboard first, then submits the current text.
                redNextButton(
                    enabled = password.isNotEmpty(),
                    text = stringResource(id = R.string.continue_),
                    onClick = {
                        controller?.hide()
                        onVerifyPassword(password)
                    }
                )
            }

            // Declared after the Column in the same Box, the indicator draws on top of the form,
            // pinned to the top edge, while loading is true.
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
