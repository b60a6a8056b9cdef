/*
 * Renders a form for adding a phone number. It has an optional header with a tappable link, a
 * phone field, a label field and a submit button, and it reads and writes the caller's numberState
 * and labelState. Each phone keystroke passes through a character filter and clears the error
 * flag. The IME Next action, the IME Done action and the button each run validatePhoneNumber first
 * and stop when it reports an error. On an error a snackbar is launched in the supplied scope, and
 * the showError flag marks both the field and its accessibility semantics; only a passing number
 * reaches onSubmit, together with the current label.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceButton as spruceButton
import app.theme.SpruceTextField as spruceOutlinedTextFieldString
import com.zalrelin.messenger.R
import com.zalrelin.messenger.keypad.PhoneNumberTransformation
import com.zalrelin.messenger.utils.PhoneUtils as ContactUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements a composable function of PaddingValues, so an instance can be passed directly where
 * padded content is expected, such as a Scaffold body. The caller owns numberState and labelState,
 * so their values outlive this object and are exactly what onSubmit receives.
 */
internal class AddNumberFormContent(
    private val showLearnMore: Boolean,
    private val numberState: MutableState<String>,
    private val labelState: MutableState<String>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val onSubmit: (String, String) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        padding: PaddingValues,
    ) {
        RenderContent(padding)
    }

    @Composable
    private fun RenderContent(
        it: PaddingValues,
    ) {
        Box(
            modifier = Modifier.padding(it)
        ) {
            // verticalScroll comes before the horizontal padding and the bottom navigation-bar
            // inset, so both paddings scroll with the content and the button ends clear of the
            // navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            ) {
                if (showLearnMore) {
                    Spacer(modifier = Modifier.height(16.dp))

                    val fullStyle = SpruceTextStyleProvider.textStyle.bodyLarge
                    val headerColor = SpruceColorProvider.colors.textPrimary
                    val linkColor = SpruceColorProvider.colors.primary

                    // remember has no keys, so the header string is built once while this
                    // composable stays in composition, and the style, colors and strings read here
                    // are captured at that moment.
                    val annotatedText by remember {
                        val builder = AnnotatedString.Builder()
                        // Three entries are pushed before the link: the header span style, the
                        // paragraph style and the string annotation. They must come off in reverse
                        // order, which the three pop() calls below do.
                        builder.pushStyle(fullStyle.copy(color = headerColor).toSpanStyle())
                        builder.pushStyle(fullStyle.toParagraphStyle())
                        val header =
                            context.getString(R.string.add_number_to_ring_header)
                        builder.append(header)
                        builder.append(" ")
                        val learnMoreStr = context.getString(R.string.manage_number_call_forwarding)
                        // The annotation is pushed after the header and the space are appended, so
                        // it covers only the learn-more text. Its payload, the
                        // manage_number_call_forwarding string, is what a tap passes to openUri.
                        builder.pushStringAnnotation(
                            tag = "learnMore",
                            annotation = learnMoreStr
                        )
                        var learnMoreDesc : String?
                        val linkStyleIndex = builder.pushStyle(
                            SpanStyle(
                                color = linkColor
                            )
                        )
                        // pop(linkStyleIndex) in finally removes the link color and anything
                        // pushed after it, even if getString throws, which keeps the stack aligned
                        // for the three pops that follow.
                        try {
                            learnMoreDesc = context.getString(R.string.learn_more)
                            builder.append(learnMoreDesc)
                        } finally {
                            builder.pop(linkStyleIndex)
                        }
                        // These remove, most recent first, the annotation, the paragraph style and
                        // the header span style.
                        builder.pop()
                        builder.pop()
                        builder.pop()
                        mutableStateOf(builder.toAnnotatedString())
                    }

                    val uriHandler = SpruceUriHandlerProvider.uriHandler

                    ClickableText(
                        text = annotatedText,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { annotatedText.getStringAnnotations("learnMore", it, it).firstOrNull()?.let {
                            uriHandler.openUri(it.item)
                        }}
                    )
                }

                val focusManager = LocalFocusManager.current

                val keyboardController = LocalSoftwareKeyboardController.current

                // rememberSaveable keeps the error flag across configuration changes such as
                // rotation. The flag is set only by validatePhoneNumber and cleared by every phone
                // keystroke.
                val showError = rememberSaveable {
                    mutableStateOf(false)
                }

                Spacer(modifier = Modifier.height(16.dp))

                // The semantics error lets accessibility services announce the invalid-phone
                // message while the flag is set. PhoneNumberTransformation changes only how the
                // text is displayed, so numberState holds the raw filtered characters.
                spruceOutlinedTextFieldString(
                    value = numberState.value,
                    onValueChange = { onPhoneInput(showError, numberState, it) },
                    modifier = Modifier.fillMaxWidth()
                        .semantics { if (showError.value) error(context.getString(R.string.error_invalid_phone)) },
                    isError = showError.value,
                    visualTransformation = PhoneNumberTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions (onNext = { handleImeNext(
                        focusManager,
                        numberState,
                        scope,
                        showError,
                        scaffoldState,
                        context,
                        R.string.error_invalid_phone,
                        this
                    ) }),
                    singleLine = true,
                    label = {
                        Text(text = if (showError.value) "Phone Number*" else "Phone Number")
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The label has no validation and never shows an error; onSubmit receives it as
                // typed, including empty.
                spruceOutlinedTextFieldString(
                    value = labelState.value,
                    onValueChange = { onLabelInput(labelState, it) },
                    modifier = Modifier.fillMaxWidth(),
                    isError = false,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions (
                         {
                             // The phone number is checked again here because the label field can
                             // be reached by tapping it, which skips the Next check.
                             handleImeDone(
                                keyboardController,
                                onSubmit,
                                numberState,
                                scope,
                                showError,
                                scaffoldState,
                                context,
                                R.string.error_invalid_phone,
                                labelState,
                                this
                             )
                         }
                    ),
                    singleLine = true,
                    label = {
                        Text(text = "Label")
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The button follows the same validate-then-submit path as Done but leaves the
                // keyboard as it is.
                spruceButton(
                    onClick = {
                        onSubmitClick(
                            onSubmit,
                            numberState,
                            scope,
                            showError,
                            scaffoldState,
                            context,
                            R.string.error_invalid_phone,
                            labelState
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    Text(text = stringResource(R.string.add_number))
                }
            }
        }
    }

    companion object {

        /**
         * validatePhoneNumber returns true for an error, so true means return early, and only a
         * valid number and its label are submitted.
         */
        private fun onSubmitClick(
            onSubmit: (String, String) -> Unit,
            numberState: MutableState<String>,
            scope: CoroutineScope,
            isLocalPhoneError: MutableState<Boolean>,
            scaffoldState: ScaffoldState,
            context: Context,
            @StringRes phoneErrorMessage: Int,
            labelState: MutableState<String>
        ) {
            if (validatePhoneNumber(
                    scope,
                    isLocalPhoneError,
                    scaffoldState,
                    context,
                    phoneErrorMessage,
                    numberState.value
                )
            ) {
                return
            }
            onSubmit(numberState.value, labelState.value)
        }

        /**
         * Returns true when the number is invalid and writes the same result into isPhoneError so
         * the field redraws. For example, an empty or all-space number is blank, so the flag
         * becomes true without calling isValidPhoneNumber and the snackbar uses the US-number
         * message. A non-blank number that fails the check shows phoneErrorMessage instead.
         */
        private fun validatePhoneNumber(
            scope: CoroutineScope,
            isPhoneError: MutableState<Boolean>,
            scaffoldState: ScaffoldState,
            context: Context,
            @StringRes phoneErrorMessage: Int,
            number: String
        ): Boolean {
            // A blank number is treated as an error before the library check, so
            // PhoneUtils.isValidPhoneNumber never has to decide on empty input.
            isPhoneError.value = number.isBlank() || !ContactUtils.isValidPhoneNumber(number)
            if (isPhoneError.value) {
                // The snackbar runs in a launched coroutine because showSnackbar suspends until it
                // is dismissed; validation returns at once without waiting for it.
                scope.launch {
                    if (number.isBlank()) {
                        scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.error_invalid_us_phone_number))
                    } else {
                        scaffoldState.snackbarHostState.showSnackbar(
                            context.getString(
                                phoneErrorMessage
                            )
                        )
                    }
                }
            }
            return isPhoneError.value
        }

        private fun onPhoneInput(
            isPhoneError: MutableState<Boolean>,
            numberState: MutableState<String>,
            it: String
        ) {
            // The flag is cleared on every keystroke, even one the filter rejects, so the field
            // drops its error look as soon as the user types again.
            isPhoneError.value = false
            // Accept only empty input or dial characters
            if (Regex("^$|^[0-9*#w+]+$").matches(it)) {
                // Typing "+1555" is stored, while "555-1234" fails the pattern because of the
                // hyphen, so numberState keeps its previous value and the field shows no change.
                numberState.value = it
            }
        }

        /**
         * Focus moves to the label field only for a valid number; on an error it stays on the
         * phone field.
         */
        private fun handleImeNext(
            focusManager: FocusManager,
            numberState: MutableState<String>,
            scope: CoroutineScope,
            isPhoneError: MutableState<Boolean>,
            scaffoldState: ScaffoldState,
            context: Context,
            @StringRes phoneErrorMessage: Int,
            keyboardActionScope: KeyboardActionScope
        ) {
            if (validatePhoneNumber(
                    scope,
                    isPhoneError,
                    scaffoldState,
                    context,
                    phoneErrorMessage,
                    numberState.value
                )
            ) {
                return
            }
            focusManager.moveFocus(FocusDirection.Next)
        }

        private fun handleImeDone(
            keyboardController: SoftwareKeyboardController?,
            onSubmit: (String, String) -> Unit,
            numberState: MutableState<String>,
            scope: CoroutineScope,
            isPhoneError: MutableState<Boolean>,
            scaffoldState: ScaffoldState,
            context: Context,
            @StringRes phoneErrorMessage: Int,
            labelState: MutableState<String>,
            keyboardActionScope: KeyboardActionScope
        ) {
            if (validatePhoneNumber(
                    scope,
                    isPhoneError,
                    scaffoldState,
                    context,
                    phoneErrorMessage,
                    numberState.value
                )
            ) {
                return
            }
            // The keyboard is hidden only after validation passes, so an invalid number leaves it
            // up for correction. When keyboardController is null, only the submit runs.
            keyboardController?.hide()
            onSubmit(numberState.value, labelState.value)
        }

        private fun onLabelInput(labelState: MutableState<String>, it: String) {
            labelState.value = it
        }
    }
}
