/*
 * Collects a new email address on a Compose screen, checks its format on the device and, when it
 * passes, asks AccountUpdateViewModel to verify it. AccountUpdateEmailScreen owns a saved "sent"
 * flag and passes AccountUpdateEmailMain a callback. The Main composable owns the text field, the
 * validation and the snackbar, and it calls back only for text that matches the platform email
 * pattern. Once the flag is set, an effect bound to the lifecycle hands each new screen state to
 * EmailVerifyFlow and VerifyEmailUpdateCollector, while the state's loading flag shows a progress
 * bar over the form.
 */
package com.zalrelin.messenger.accountManagement

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import app.theme.SpruceTheme as SpruceRootTheme
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextField
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.accountManagement.PrimaryButton as AccountUpdateButton
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Takes the new email address after the password check; the view model sends it for verification
 * with the password token, and a verify response opens the two-factor code screen.
 */
@Composable
fun AccountUpdateEmailScreen(
    composeNavigator: ComposeNavigator,
    accountUpdateViewModel: AccountUpdateViewModel,
    editing: Boolean
) {
    // collectAsStateWithLifecycle collects the view model's state only while the owner is at least
    // STARTED, so the form stops recomposing from updates while it is in the background.
    val screenState by accountUpdateViewModel.screenState.collectAsStateWithLifecycle()

    // Read here, outside the theme content, so that the same lifecycle can serve as the effect's
    // key and as the receiver of repeatOnLifecycle below.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    SpruceRootTheme(content = {
        val isEmailSent = rememberSaveable { mutableStateOf(false) }

        if (isEmailSent.value) {
            // The effect is keyed on screenState, so each new state cancels the previous
            // collection and starts a new one over a one-item flow of the latest state. It is
            // composed only while the flag is true, so states that arrive before a send are never
            // collected.
            LaunchedEffect(screenState, lifecycle) {
                // Collection runs only while the screen is RESUMED. It is cancelled on pause and
                // restarted on resume, so the collector never navigates from a screen the user
                // cannot see.
                lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                    // A verify response opens the code screen, an error the error dialog; both
                    // clear the sent flag.
                    EmailVerifyFlow(flowOf(screenState)).collect(VerifyEmailUpdateCollector(composeNavigator, isEmailSent))
                }
            }
        }

        AccountUpdateEmailMain(
            composeNavigator = composeNavigator,
            screenState = screenState,
            editing = editing,
            onNewEmailChanged = { email: String ->
                if (!isEmailSent.value) {
                    // The reset runs before the flag is set and the request is sent, so it happens
                    // before the effect above is composed and starts reading states.
                    accountUpdateViewModel.resetVerifyEmailForEmailUpdateRes()
                    // Later Next or button presses are dropped by the check above until the flag
                    // is cleared again. Because the flag is kept with rememberSaveable, a
                    // configuration change mid-request neither resends nor loses it.
                    isEmailSent.value = true
                    accountUpdateViewModel.verifyEmailForEmailUpdate(email.trim())
                }
            }
        )
    })
}

/**
 * Holds no request state of its own. editing only picks the title string, and onNewEmailChanged
 * receives the raw, untrimmed text, and only after validate has passed it.
 */
@Composable
fun AccountUpdateEmailMain(
    composeNavigator: ComposeNavigator,
    screenState: AccountUpdateViewModel.ScreenState,
    editing: Boolean = true,
    onNewEmailChanged: (String) -> Unit
) {
    // Captured during composition so that validate, which runs from click callbacks outside
    // composition, can still resolve the error string.
    val context = LocalContext.current
    // showSnackbar suspends, so validate launches it in this scope, which is tied to the
    // composable, instead of blocking the click handler.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()

    SpruceScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            SpruceTopAppBar(
                title = {
                    Text(text = stringResource(if (editing) R.string.edit_email_address else R.string.add_email_address))
                },
                navigationIcon = {
                    IconButton(onClick = { composeNavigator.sendNavigateUp() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        },

        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The bottom IME inset padding together with vertical scrolling keeps the Next
                // button reachable when the keyboard covers the lower part of the screen.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(40.dp))

                    // Both values are declared inside the Column content and survive configuration
                    // changes. isError is cleared on every edit, so the error shows only until the
                    // user types again.
                    var email by rememberSaveable { mutableStateOf("") }
                    var isError by rememberSaveable { mutableStateOf(false) }

                    // Marks the field as invalid and shows the error in a snackbar; returns true when invalid
                    fun validate(value: String): Boolean {
                        // The pattern is matched against the trimmed text, so surrounding spaces
                        // do not cause an error. An empty field fails the match and shows the
                        // snackbar.
                        isError = !Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()
                        if (isError) {
                            coroutineScope.launch {
                                scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.error_invalid_email))
                            }
                        }
                        // The result is inverted: true means invalid. Both callers proceed only on
                        // false.
                        return isError
                    }

                    SpruceTextField(
                        value = email,
                        onValueChange = {
                            isError = false
                            email = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics {
                                // Exposes the same message to accessibility services as an error
                                // on the field. It applies only while isError is set, matching the
                                // red label.
                                if (isError) {
                                    error(context.getString(R.string.error_invalid_email))
                                }
                            }
                            .padding(horizontal = 16.dp),
                        label = {
                            Text(
                                text = stringResource(R.string.new_email_address),
                                color = if (isError) MaterialTheme.colors.error else Color.Unspecified
                            )
                        },
                        isError = isError,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                if (!validate(email)) {
                                    // The keyboard's Next action goes through the same
                                    // validate-then-callback path as the button below, so both
                                    // ways of submitting behave the same.
                                    onNewEmailChanged(email)
                                }
                            }
                        ),
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    AccountUpdateButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = stringResource(R.string.next),
                        onClick = {
                            if (!validate(email)) {
                                onNewEmailChanged(email)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Drawn last in the Box, so the bar sits on top of the form at the top edge. It
                // does not block input; repeated sends are held back only by the sent flag.
                if (screenState.loading) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                    )
                }
            }
        }
    )
}
