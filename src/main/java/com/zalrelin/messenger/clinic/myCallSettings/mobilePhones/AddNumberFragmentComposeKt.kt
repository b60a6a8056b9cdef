/*
 * Shows a form for entering a mobile number to ring and turns the view model's asynchronous update
 * into a single callback carrying a string resource id. The outer screen owns the saveable
 * in-progress flag and collects the view model's state, then passes both to the content
 * composable. The content sets the flag and calls the view model on submit. While the flag is set,
 * the outer screen watches the state until no update is running, clears the flag and, if there was
 * no error, reports success.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel
import kotlinx.coroutines.flow.filter
import app.theme.SpruceTheme
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceTextField
import com.zalrelin.messenger.keypad.PhoneNumberTransformation
import com.zalrelin.messenger.utils.PhoneUtils
import kotlinx.coroutines.CoroutineScope

/**
 * This composable adds or updates the mobile number to ring.
 */
@Composable
fun AddNumberToRingMobileScreen(settingsViewModel: ViewModel, currentPhoneNumber: String, onNumberAdded: (Int) -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Saveable, so a pending wait survives recreation. It is passed down as a MutableState, so the
    // content can set it and this screen can clear it.
    val addNumberCallInProgress = rememberSaveable { mutableStateOf(false) }

    // Each new ScreenState from the view model recomposes this screen. Its current value feeds
    // both the effect below and the content.
    val settingsScreenState = settingsViewModel.screenState.collectAsState()

    // While an add call is in progress, wait for the update to settle, then, if it succeeded, report
    // whether the number was added or updated.
    if (addNumberCallInProgress.value) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so the result
        // is not reported while the screen is in the background.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // The running effect reads the latest callback through this state, so a new lambda from
        // the caller does not restart the wait.
        val currentOnNumberAdded by rememberUpdatedState(onNumberAdded)
        // Restarts on every state change; the first state in which the update is no longer in
        // progress ends the wait.
        LaunchedEffect(settingsScreenState.value, lifecycle) {
            // snapshotFlow emits the current state first and then each change. A state that is
            // already settled when the effect starts passes the filter at once.
            snapshotFlow { settingsScreenState.value }
                .flowWithLifecycle(lifecycle)
                .filter { !it.loading && !it.numberToRingMobileUpdateInProgress }
                .collect {
                    // Clearing the flag removes this branch at the next recomposition, which takes
                    // the LaunchedEffect out of the composition and cancels it.
                    addNumberCallInProgress.value = false
                    if (it.error == null) {
                        // For example, a current number of "" or "  " is blank and yields
                        // phone_number_added, while "5551234" yields phone_number_updated. When
                        // the state has an error, only the flag is cleared and no callback is
                        // made.
                        val message = if (currentPhoneNumber.isBlank()) R.string.phone_number_added else R.string.phone_number_updated
                        currentOnNumberAdded(message)
                    }
                }
        }
    }

    SpruceTheme {
        Surface(
            modifier = Modifier.fillMaxHeight().fillMaxWidth().statusBarsPadding().imePadding().navigationBarsPadding().systemBarsPadding(),
            color = SpruceColorProvider.colors.background,
        ) {
            AddNumberToRingScreenContent(
                scaffoldState,
                settingsScreenState.value,
                settingsViewModel,
                context,
                currentPhoneNumber,
                addNumberCallInProgress,
                coroutineScope
            )
        }
    }
}

/**
 * The number form: the field starts with the current number; saving checks it, then asks the view
 * model to set it as the mobile number to ring and marks the add call as in progress, so the screen
 * reports the result once the view model settles.
 */
@Composable
private fun AddNumberToRingScreenContent(
    scaffoldState: ScaffoldState,
    settingsScreenState: ViewModel.ScreenState,
    settingsViewModel: ViewModel,
    context: Context,
    currentPhoneNumber: String,
    addNumberCallInProgress: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
) {
    // The field starts with the dialable digits of the current number. It is saveable, so typed
    // text survives recreation. Later changes to currentPhoneNumber do not reset it, because it
    // has no key.
    var phoneNumber by rememberSaveable { mutableStateOf(PhoneUtils.extractDialableDigits(currentPhoneNumber)) }
    val showError = rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // The local flag covers the gap between submitting and the view model reporting that the
    // update is in progress. Either source alone puts the form into loading.
    val loading = settingsScreenState.numberToRingMobileUpdateInProgress || addNumberCallInProgress.value
    // Keyed on phoneNumber and loading, so the lambda always sees their current values. The
    // keyboard Done action and the button share this one submit path.
    val submit = remember(phoneNumber, loading) {
        {
            // An invalid number is flagged and reported by validatePhoneNumber; nothing is sent.
            if (!loading && !validatePhoneNumber(
                    coroutineScope,
                    showError,
                    scaffoldState,
                    context,
                    R.string.error_invalid_phone,
                    phoneNumber
                )
            ) {
                // Drops focus from the field before the request goes out.
                focusManager.clearFocus()
                // Set before the view model call, so the spinner replaces the button and the outer
                // screen starts waiting for the result.
                addNumberCallInProgress.value = true
                settingsViewModel.updateMobileNumberToRing(phoneNumber)
            }
        }
    }
    ScaffoldWithInsets(
        scaffoldState = scaffoldState,
        topBar = AddNumberFragmentComposeComposableSingletons.topBar,
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp)) {
            // The state holds only dialable digits. PhoneNumberTransformation formats them for
            // display without changing the stored value.
            SpruceTextField(
                value = phoneNumber,
                onValueChange = {
                    // Any edit clears the error until the next check.
                    showError.value = false
                    phoneNumber = PhoneUtils.extractDialableDigits(it)
                },
                modifier = Modifier.fillMaxWidth(),
                label = { PhoneNumberLabelContent(showError)() },
                isError = showError.value,
                visualTransformation = PhoneNumberTransformation(),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { submit() }),
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // While loading, the button is not shown, and submit ignores the Done key, so a second
            // request cannot start.
            if (loading) {
                CircularProgressIndicator()
            } else {
                // A new number is saved and verified; an existing one is updated.
                Button(
                    onClick = submit,
                    modifier = Modifier.fillMaxWidth(),
                    content = if (currentPhoneNumber.isBlank()) {
                        AddNumberFragmentComposeComposableSingletons.okButtonText
                    } else {
                        AddNumberFragmentComposeComposableSingletons.updateNumberButtonText
                    },
                )
            }
        }
    }
}
