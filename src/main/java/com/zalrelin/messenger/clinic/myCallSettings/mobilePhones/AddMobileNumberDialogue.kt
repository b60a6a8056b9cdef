/*
 * Shows a dialog where the user enters a mobile number to ring, checks it, and passes a valid
 * number to the caller. The composable keeps the digits and an error flag in saveable state. Both
 * the confirm button and the keyboard Done action go through validatePhoneNumber, which sets that
 * shared flag and launches a snackbar on the given scope. Only the confirm button calls
 * updateMobileNumberToRing, and only when the number is valid and isLoading is false. Typing
 * clears the flag, so the field drops its error styling until the next check.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.SpruceAlertDialog as spruceAlertDialog
import app.theme.SpruceTextField as spruceOutlinedTextFieldString
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.keypad.PhoneNumberTransformation
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.PhoneUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AddMobileNumberDialogue(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    onDismissRequest: () -> Unit,
    updateMobileNumberToRing: (String) -> Unit,
    isLoading: Boolean,
) {
    val context = LocalContext.current
    // Holds only the digits returned by extractDialableDigits, and rememberSaveable keeps them
    // across configuration changes. Formatting is added at display time by the visual
    // transformation.
    var phoneNumber by rememberSaveable { mutableStateOf("") }
    // The MutableState object is kept on its own so the validation helpers can write to it.
    // showError below delegates to this same state, so both names read and write one value.
    val showErrorState = rememberSaveable { mutableStateOf(false) }
    var showError by showErrorState

    spruceAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    if (validatePhoneNumber(
                            scope,
                            showErrorState,
                            scaffoldState,
                            context,
                            R.string.error_invalid_phone,
                            phoneNumber
                        )
                    ) return@TextButton

                    if (isLoading) return@TextButton
                    updateMobileNumberToRing(phoneNumber)
                },
                content = {
                    Text(text = stringResource(R.string.add_number))
                }
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest,
                content = {
                    Text(text = stringResource(R.string.cancel))
                }
            )
        },
        title = {
            Text(text = stringResource(R.string.add_a_mobile_phone_number))
        },
        text = {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // The spinner shares the centered Box with the form and is drawn underneath the
                // Column. The text field stays visible and editable while loading.
                if (isLoading) {
                    CircularProgressIndicator()
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // These are read during composition so the onDone lambda can use them later,
                    // because CompositionLocals cannot be read inside a plain callback.
                    val keyboardController = LocalSoftwareKeyboardController.current
                    val focusManager = LocalFocusManager.current

                    Text(
                        text = stringResource(R.string.add_a_mobile_phone_number_description),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        )
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Every edit resets the error flag before the new digits are stored. For
                    // example, typing "(555) 12" stores "55512", and PhoneNumberTransformation
                    // decides how it is shown.
                    spruceOutlinedTextFieldString(
                        value = phoneNumber,
                        onValueChange = {
                            showError = false
                            phoneNumber = PhoneUtils.extractDialableDigits(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics {
                                // The error semantics are set only while the flag is on, so screen
                                // readers hear the error text only after a failed check.
                                if (showError) {
                                    error(context.getString(R.string.error_invalid_phone))
                                }
                            },
                        isError = showError,
                        visualTransformation = PhoneNumberTransformation(),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            validateAndHideKeyboard(
                                focusManager = focusManager,
                                keyboardController = keyboardController,
                                showError = showErrorState,
                                scope,
                                phoneNumber,
                                scaffoldState,
                                context,
                                R.string.error_invalid_phone
                            )
                        }),
                        label = {
                            Text(text = if (showError) "Mobile Phone Number*" else "Mobile Phone Number")
                        },
                        singleLine = true
                    )

                }
            }
        }
    )
}

// Returns true when the number is invalid, after flagging the error and showing a snackbar.
internal fun validatePhoneNumber(
    scope: CoroutineScope,
    showError: MutableState<Boolean>,
    scaffoldState: ScaffoldState,
    context: Context,
    @StringRes errorResId: Int,
    phoneNumber: String
) : Boolean {
    // With || the blank check runs first, so empty or whitespace-only input never reaches
    // isValidPhoneNumber.
    showError.value = phoneNumber.isBlank() || !PhoneUtils.isValidPhoneNumber(
        phoneNumber
    )
    if (showError.value) {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine and this function returns at once. Blank input gets its own message in place
        // of errorResId.
        scope.launch {
            if (phoneNumber.isBlank()) {
                scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.error_invalid_us_phone_number))
            } else {
                scaffoldState.snackbarHostState.showSnackbar(context.getString(errorResId))
            }
        }
    }

    // Returning the state's value means the caller gets exactly the flag that was just written to
    // the UI state.
    return showError.value
}

/**
 * Handles the keyboard Done action. When the number is invalid it returns early and leaves focus
 * and the keyboard in place so the user can correct the input. When it is valid it only dismisses
 * input and does not submit the number.
 */
private fun validateAndHideKeyboard(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    showError: MutableState<Boolean>,
    scope: CoroutineScope,
    phoneNumber: String,
    scaffoldState: ScaffoldState,
    context: Context,
    @StringRes errorResId: Int
) {
    if (validatePhoneNumber(
            scope,
            showError,
            scaffoldState,
            context,
            errorResId,
            phoneNumber
        )
    ) return

    focusManager.clearFocus()
    // keyboardController is nullable because LocalSoftwareKeyboardController may provide no
    // controller. In that case only focus is cleared.
    keyboardController?.hide()
}
