/*
 * Builds the Compose screen body where the user enters a phone number, fax number, email address
 * or filtering value to block, chosen by the BlockedInboundEndpointType given at construction. The
 * constructor holds the screen state, context, coroutine scope, scaffold and the blockEndpoint
 * callback, and invoke draws a loading dialog, a header, one text field and a button. Typing
 * filters phone and fax input and clears the error flag. Pressing Done or the button runs
 * validate, which sets that shared flag and queues a snackbar on failure, and only on success
 * passes the value and type to blockEndpoint.
 */
package com.zalrelin.messenger.numberBlocking

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.keypad.PhoneNumberTransformation as KeypadKeyboard
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as DismissibleDialog
import com.zalrelin.messenger.utils.isValidEmail as isEmailValid
import com.zalrelin.messenger.utils.isValidPhoneNumber as isPhoneNumberValid
import app.theme.SpruceButton as AppButton
import app.theme.SpruceTextField as AppTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Constructor values stay fixed for the life of the instance. uiState is read only for its loading
 * flag, and blockEndpoint receives the entered text together with the same type the screen was
 * built for.
 */
@Suppress("TooManyFunctions")
internal class AddBlockedEndpointContent(
    private val uiState: ViewModel.AddBlockedNumberScreenState,
    private val type: BlockedInboundEndpointType,
    private val context: Context,
    private val blockEndpoint: (blockedValue: String, type: BlockedInboundEndpointType) -> Unit,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) {

    /**
     * The operator form lets the caller invoke the instance like a composable function, passing
     * content padding that the outer Box applies before anything else is laid out.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {

        Box(
            modifier = Modifier
                .padding(padding)
        ) {
            // Plain remember, not rememberSaveable, so the dialog can appear again after a
            // configuration change if the block is still loading.
            val isFetchingData = remember { mutableStateOf(false) }

            // Once the dialog's callback sets isFetchingData, the dialog stays hidden for the life
            // of this composition even if loading remains true.
            if (uiState.loading && !isFetchingData.value) {
                // Wrapping the lambda in remember keeps one instance across recompositions, so the
                // dialog gets a stable callback. The lambda only flips isFetchingData, which drops
                // the dialog on the next recomposition.
                val numberToBlock = remember { { isFetchingData.value = true } }
                DismissibleDialog(numberToBlock)
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            ) {
                // Read here because the Done action hides the keyboard; it can be null when no
                // software keyboard controller is available, hence the safe call below.
                val keyboardController = LocalSoftwareKeyboardController.current
                // The error flag is saveable, so an error shown before a rotation is still shown
                // after it. validate writes this flag and onValueChange clears it.
                val showErrorMessage = rememberSaveable { mutableStateOf(false) }
                // Resolved on every composition from the fixed type. The else branch covers
                // UNKNOWN__ and any other enum value, and the same id feeds both the accessibility
                // error text and the non-blank snackbar in validate.
                val errorRes = when (type) {
                    BlockedInboundEndpointType.PHONE -> {
                        R.string.error_invalid_phone
                    }
                    BlockedInboundEndpointType.FAX -> {
                        R.string.error_invalid_fax
                    }
                    BlockedInboundEndpointType.EMAIL -> {
                        R.string.error_invalid_email
                    }
                    else -> {
                        R.string.invalid_input
                    }
                }
                // Starts empty and survives configuration changes. For phone and fax it holds the
                // filtered text, not exactly what was typed.
                val blockedValue = rememberSaveable { mutableStateOf("") }
                // The regex is tested one character at a time below, so only the second
                // alternative matters: a character is kept when it is a digit, *, #, lowercase w
                // or +. The empty-string alternative never matches a single character.
                val validPhoneRegex = remember { mutableStateOf(Regex("^$|^[0-9*#w+]+$")) }

                Spacer(modifier = Modifier.height(20.dp))
                BlockEndpointsHeader(type)
                Spacer(modifier = Modifier.height(20.dp))

                AppTextField(
                    value = blockedValue.value,
                    onValueChange = { value ->
                        showErrorMessage.value = false
                        blockedValue.value = when (type) {
                            BlockedInboundEndpointType.PHONE,
                            BlockedInboundEndpointType.FAX -> {
                                // Keep only the characters a phone or fax number may contain
                                val sb = StringBuilder()
                                // Example: typing "(555) 12a-34" stores "5551234", because the
                                // parentheses, space, letter a and dash each fail the
                                // per-character test. Matching is case-sensitive, so "W" is
                                // dropped while "w" is kept.
                                value.forEach {
                                    if (validPhoneRegex.value.containsMatchIn(it.toString())) {
                                        sb.append(it)
                                    }
                                }
                                sb.toString()
                            }
                            // Email and filtering values are stored exactly as typed, with no
                            // character filtering.
                            BlockedInboundEndpointType.EMAIL,
                            BlockedInboundEndpointType.UNKNOWN__ -> value
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            // Semantics blocks are not composable, so the message is fetched
                            // through context instead of stringResource. Screen readers report the
                            // error only while the flag is set.
                            if (showErrorMessage.value) {
                                error(context.getString(errorRes))
                            }
                        },
                    label = {
                        Text(
                            text = when (type) {
                                BlockedInboundEndpointType.PHONE -> stringResource(R.string.phone_number)
                                BlockedInboundEndpointType.FAX -> stringResource(R.string.fax_number)
                                BlockedInboundEndpointType.EMAIL -> stringResource(R.string.email_address)
                                BlockedInboundEndpointType.UNKNOWN__ -> stringResource(R.string.filtering_regex)
                            },
                            color = if (showErrorMessage.value) MaterialTheme.colors.error else Color.Unspecified
                        )
                    },
                    isError = showErrorMessage.value,
                    visualTransformation = when (type) {
                        // VisualTransformation changes only what is displayed. Every type except
                        // EMAIL, UNKNOWN__ included, is shown through KeypadKeyboard, while
                        // blockedValue keeps the unformatted text.
                        BlockedInboundEndpointType.EMAIL -> VisualTransformation.None
                        else -> KeypadKeyboard()
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = when (type) {
                            BlockedInboundEndpointType.PHONE,
                            BlockedInboundEndpointType.FAX ->
                                KeyboardType.Number
                            BlockedInboundEndpointType.EMAIL ->
                                KeyboardType.Email
                            BlockedInboundEndpointType.UNKNOWN__ ->
                                KeyboardType.Text
                        },
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        if (!validate(
                                type = type,
                                scope = scope,
                                exceptionTriggered = showErrorMessage,
                                scaffoldState = scaffoldState,
                                context = context,
                                errorRes = errorRes,
                                rawEndpoint = blockedValue.value
                            )
                        ) {
                            // The keyboard is hidden only after a successful Done. After a failed
                            // check it stays open so the user can correct the value.
                            keyboardController?.hide()
                            blockEndpoint(blockedValue.value, type)
                        }
                    }),
                    singleLine = true
                )

                Spacer(modifier = Modifier.height(20.dp))

                AppButton(
                    onClick = {
                        if (!validate(
                                type,
                                scope,
                                showErrorMessage,
                                scaffoldState,
                                context,
                                errorRes = errorRes,
                                rawEndpoint = blockedValue.value
                            )
                        ) {
                            // Same validation path as the Done action, but the keyboard is left as
                            // it is.
                            blockEndpoint(blockedValue.value, type)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    Text(
                        text = when (type) {
                            BlockedInboundEndpointType.PHONE -> stringResource(R.string.block_phone_number)
                            BlockedInboundEndpointType.FAX -> stringResource(R.string.block_fax_number)
                            BlockedInboundEndpointType.EMAIL -> stringResource(R.string.block_email_address)
                            BlockedInboundEndpointType.UNKNOWN__ -> stringResource(R.string.block_filtering_regex)
                        }
                    )
                }

                Spacer(modifier = Modifier.weight(0.6f))
            }
        }
    }

    companion object {

        /**
         * Returns true when the value is rejected, which is why both callers call blockEndpoint
         * only on a false result. The result is written into exceptionTriggered before returning,
         * so the field's error styling and the return value come from one computation.
         */
        private fun validate(
            type: BlockedInboundEndpointType,
            scope: CoroutineScope,
            exceptionTriggered: MutableState<Boolean>,
            scaffoldState: ScaffoldState,
            context: Context,
            @StringRes errorRes: Int,
            rawEndpoint: String
        ): Boolean {
            // Because && binds tighter than ||, this reads as: blank, or phone/fax failing
            // isPhoneNumberValid, or email failing isEmailValid. UNKNOWN__ is checked only for
            // blankness, so "  " is rejected while any other text passes.
            exceptionTriggered.value = rawEndpoint.isBlank() ||
                (
                    type == BlockedInboundEndpointType.PHONE ||
                        type == BlockedInboundEndpointType.FAX
                    ) &&
                !rawEndpoint.isPhoneNumberValid() ||
                type == BlockedInboundEndpointType.EMAIL &&
                !rawEndpoint.isEmailValid()

            if (exceptionTriggered.value) {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in the given
                // scope, and validate returns at once without waiting for it.
                scope.launch {
                    // A blank value gets a type-specific message, using the US phone and fax
                    // strings for those types. A non-blank but invalid value shows errorRes, which
                    // matches the field's accessibility error.
                    if (rawEndpoint.isBlank()) {
                        scaffoldState.snackbarHostState.showSnackbar(
                            message = when (type) {
                                BlockedInboundEndpointType.PHONE -> {
                                    context.getString(
                                        R.string.error_invalid_us_phone_number
                                    )
                                }
                                BlockedInboundEndpointType.FAX -> {
                                    context.getString(
                                        R.string.error_invalid_us_fax_number
                                    )
                                }
                                BlockedInboundEndpointType.EMAIL -> {
                                    context.getString(
                                        R.string.error_invalid_email
                                    )
                                }
                                else -> {
                                    context.getString(
                                        R.string.invalid_input
                                    )
                                }
                            }
                        )
                    } else {
                        scaffoldState.snackbarHostState.showSnackbar(
                            message = context.getString(
                                errorRes
                            )
                        )
                    }
                }
            }
            // Returning the stored flag keeps the caller's decision in step with the visible error
            // state.
            return exceptionTriggered.value
        }
    }
}
