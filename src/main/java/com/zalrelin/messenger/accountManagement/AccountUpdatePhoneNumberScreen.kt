/*
 * Shows a screen for adding or editing the account's phone number and starts its verification
 * through AccountUpdateViewModel. AccountUpdatePhoneNumberScreen collects the view model's screen
 * state and keeps a saveable "sent" flag that allows one verify request until the flag is cleared.
 * While the flag is set, each new state is passed to PhoneVerifyFlow and PhoneVerifyCollector
 * whenever the lifecycle is resumed. AccountUpdatePhoneNumberMain draws the scaffold, filters and
 * validates the input, and reports errors in a snackbar and in accessibility semantics. It calls
 * back only with a number that passed validation, and a progress bar covers the top while the
 * state reports loading.
 */
package com.zalrelin.messenger.accountManagement

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.keypad.PhoneNumberTransformation as PhoneNumberVisualTransformation
import com.zalrelin.messenger.utils.isValidPhoneNumber
import app.theme.SpruceTheme as SpruceRootTheme
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextField
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.accountManagement.PrimaryButton as AccountUpdateButton
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@Composable
fun AccountUpdatePhoneNumberScreen(
    composeNavigator: ComposeNavigator,
    viewModel: AccountUpdateViewModel,
    verifyingPhone: Boolean
) {
    // Each new emission recomposes this function, and because screenState is a key of the
    // LaunchedEffect below, that effect is cancelled and started again with the new value.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The sent flag is created inside the theme content and survives configuration changes through
    // rememberSaveable, so a rotation during a pending request does not unlock a second send.
    SpruceRootTheme(content = {
        val isPhoneNumberSent = rememberSaveable { mutableStateOf(false) }

        /** Verify my number click action **/
        val verifyPhoneNumberEnabled = { phoneNumber: String ->
            if (!isPhoneNumberSent.value) {
                // The reset, the flag and the request run in this order, so the reset is done
                // before the flag turns on and starts the effect that watches the screen state.
                viewModel.resetVerifyPhoneNumberRes()
                isPhoneNumberSent.value = true
                viewModel.verifyPhoneNumberForPhoneNumberUpdate(
                    phoneNumber.trim()
                )
            }
        }

        if (isPhoneNumberSent.value) {
            // flowOf wraps only the single current state, so each run of the effect handles
            // exactly one value, and a later state arrives through a relaunch rather than through
            // this flow.
            LaunchedEffect(screenState, lifecycle) {
                // The block runs only while the screen is RESUMED and is cancelled when it pauses.
                // On resume it runs again with the same state, so an unhandled state can still be
                // collected after the app returns to the foreground.
                lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                    // A verify response opens the code screen, an error the error dialog; both
                    // clear the sent flag.
                    PhoneVerifyFlow(flowOf(screenState)).collect(PhoneVerifyCollector(composeNavigator, isPhoneNumberSent))
                }
            }
        }

        AccountUpdatePhoneNumberMain(
            composeNavigator = composeNavigator,
            screenState = screenState,
            verifyingPhone = verifyingPhone,
            verifyPhoneNumberNow = verifyPhoneNumberEnabled
        )
    })
}

@Composable
fun AccountUpdatePhoneNumberMain(
    composeNavigator: ComposeNavigator,
    screenState: AccountUpdateViewModel.ScreenState,
    verifyingPhone: Boolean,
    verifyPhoneNumberNow: (String) -> Unit
) {
    // The context is captured so the error text can be resolved with getString inside the snackbar
    // coroutine and the semantics block, which are both outside composable scope.
    val context = LocalContext.current
    // showSnackbar suspends, and validate runs from click and IME callbacks, so it needs a scope
    // tied to this composition.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()

    SpruceScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            SpruceTopAppBar(
                title = {
                    Text(
                        text = stringResource(
                            if (verifyingPhone) R.string.edit_phone_number else R.string.add_phone_number
                        )
                    )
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
                // Scrolling plus padding equal to the keyboard's bottom inset keep the field and
                // the Next button reachable while the keyboard is open.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // When editing, verifyingPhone picks the edit text. Otherwise
                    // Session.isProvider() chooses between the provider and patient versions of
                    // the add text.
                    val description = if (verifyingPhone) {
                        stringResource(R.string.phone_number_edit_description)
                    } else if (Session.isProvider()) {
                        stringResource(R.string.phone_number_add_description_providers)
                    } else {
                        stringResource(R.string.phone_number_add_description_patients)
                    }
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                    Spacer(modifier = Modifier.height(40.dp))

                    // phoneNumber holds the raw characters only, and
                    // PhoneNumberVisualTransformation formats them on screen without changing this
                    // value.
                    var phoneNumber by rememberSaveable { mutableStateOf("") }
                    var isError by rememberSaveable { mutableStateOf(false) }
                    // The message is recomputed only when blankness flips. For example, "" gives
                    // error_invalid_us_phone_number, while "12" and "123" both give
                    // error_invalid_phone without a new computation.
                    val errorRes by remember(phoneNumber.isBlank()) {
                        mutableIntStateOf(
                            if (phoneNumber.isBlank()) R.string.error_invalid_us_phone_number
                            else R.string.error_invalid_phone
                        )
                    }

                    // Marks the field as invalid and shows the error in a snackbar; returns true when invalid
                    fun validate(number: String): Boolean {
                        // The blank check comes first and short-circuits, so isValidPhoneNumber
                        // only ever sees non-blank input.
                        isError = number.isBlank() || !isValidPhoneNumber(number)
                        if (isError) {
                            // The snackbar is launched without waiting for it, and Material's
                            // SnackbarHostState shows one message at a time, so repeated invalid
                            // taps queue their messages.
                            coroutineScope.launch {
                                scaffoldState.snackbarHostState.showSnackbar(context.getString(errorRes))
                            }
                        }
                        // The result is true for invalid input, so callers send the number only
                        // when it is false.
                        return isError
                    }

                    // Any edit clears isError before filtering, so the red label and the semantics
                    // error disappear as soon as the user types.
                    SpruceTextField(
                        value = phoneNumber,
                        onValueChange = {
                            isError = false
                            // Accept only digits and dialing characters
                            if (Regex("^$|^[0-9*#w+]+$").matches(it)) {
                                // Rejected input leaves the value unchanged. For example, typing
                                // "-" after "555" keeps "555", while "+1555" is accepted because
                                // it uses only digits and dialing characters.
                                phoneNumber = it
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics {
                                // The error is announced only while isError is set, and it uses
                                // the same errorRes text as the snackbar, so screen readers and
                                // the snackbar agree.
                                if (isError) {
                                    error(context.getString(errorRes))
                                }
                            }
                            .padding(horizontal = 16.dp),
                        label = {
                            Text(
                                text = stringResource(R.string.phone_number),
                                color = if (isError) MaterialTheme.colors.error else Color.Unspecified
                            )
                        },
                        isError = isError,
                        visualTransformation = PhoneNumberVisualTransformation(),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                if (!validate(phoneNumber)) {
                                    // The keyboard's Next action follows the same
                                    // validate-then-send path as the button, so both entry points
                                    // behave the same way.
                                    verifyPhoneNumberNow(phoneNumber)
                                }
                            }
                        ),
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The button does not stop repeat taps itself. Repeat sends are blocked by the
                    // sent flag in AccountUpdatePhoneNumberScreen until that flag is cleared.
                    AccountUpdateButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = stringResource(R.string.next),
                        onClick = {
                            if (!validate(phoneNumber)) {
                                verifyPhoneNumberNow(phoneNumber)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // The bar comes after the Column in the Box, so it draws on top of the content and
                // is pinned to the top edge while the view model reports loading.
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
