/*
 * Renders a form for entering a phone or fax number to transfer, plus a label, and hands the
 * result to a shared view model. AddPortNumberScreen looks up any existing entry by id in the view
 * model's screen state. It passes that entry and a save callback to AddPortNumberScreenMain.
 * AddPortNumberScreenMain keeps the field text in saveable state, checks the number, and either
 * copies the existing entry or creates a new one with a fresh id. The two description composables
 * each build a centered paragraph with one tappable span that opens a settings page for the
 * current organization.
 */
package com.zalrelin.messenger.portNumber

import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.keypad.PhoneNumberTransformation as PhoneNumberVisualTransformation
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.PhoneUtils
import com.zalrelin.messenger.utils.activityViewModel
import kotlinx.coroutines.launch
import app.theme.SpruceButton as Button
import app.theme.SpruceTextField as OutlinedTextField
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import app.theme.SpruceUriHandlerProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Composable
fun AddPortNumberScreen(composeNavigator: ComposeNavigator, numberId: String?, numberType: NumberType) {
    val viewModel = activityViewModel<ViewModel>()
    // Collected as state, so the lookup below runs again whenever the view model publishes a new
    // list.
    val screenState by viewModel.screenState.collectAsState()
    // A null numberId, or an id absent from the list, yields null, which the form treats as adding
    // a new entry rather than editing one.
    val portNumber = screenState.portNumbers.firstOrNull { it.id == numberId }

    // Stores the entry first and then asks the navigator to go back, on each successful submit.
    val onSave = { n: ViewModel.PortNumber ->
        viewModel.updateOrAddPortNumberInList(n)
        composeNavigator.sendNavigateBack()
    }

    SpruceTheme {
        // The screen-level wrapper only supplies data and the callback, so the form itself can be
        // composed with any entry and save action.
        AddPortNumberScreenMain(numberType, portNumber, onSave)
    }
}

@Composable
internal fun AddPortNumberScreenMain(
    numberType: NumberType,
    portNumber: ViewModel.PortNumber?,
    onSave: (number: ViewModel.PortNumber) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Owns the snackbar host that validate uses for its error messages.
    val scaffoldState = rememberScaffoldState()

    SpruceScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            val resId = when (numberType) {
                NumberType.PHONE -> R.string.add_phone_number_to_transfer
                NumberType.FAX -> R.string.add_fax_number_to_transfer
            }
            SpruceTopAppBar(
                {
                    Column(Modifier.fillMaxWidth()) {
                        Text(
                            stringResource(resId),
                            color = SpruceColorProvider.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                },
                Modifier,
                {
                    // The back arrow goes through the activity's back dispatcher, so it acts like
                    // the system back; if no owner is present, the tap does nothing.
                    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            // Scrolls, and pads its bottom by the keyboard inset, so the fields and the button can
            // be brought above the on-screen keyboard.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(18.dp))

                when (numberType) {
                    // The description is chosen by type; each one builds its own link to an
                    // organization settings page.
                    NumberType.PHONE -> PhoneNumberPortDescription()
                    NumberType.FAX -> FaxNumberPortDescription()
                }

                Spacer(Modifier.height(29.dp))

                // rememberSaveable keeps typed text across recreation. The start value comes from
                // the existing entry, or is empty when adding. Because there are no keys, a later
                // change to portNumber does not reset the field.
                var number by rememberSaveable { mutableStateOf(portNumber?.number ?: "") }
                var label by rememberSaveable { mutableStateOf(portNumber?.label ?: "") }
                // For an edit, copy replaces number and label, which are the first two constructor
                // parameters as the creation call shows, and keeps the id and type. For a new
                // entry, a fresh uuid and this screen's numberType are used.
                val submit = {
                    onSave(
                        portNumber?.copy(number, label)
                            ?: ViewModel.PortNumber(number, label, ContactUtils.newUuid(), numberType)
                    )
                }

                val keyboardController = LocalSoftwareKeyboardController.current
                // Set by validate and cleared on every keystroke in the number field, so the error
                // outline disappears as soon as the user edits.
                var showError by rememberSaveable { mutableStateOf(false) }
                // The same resource serves as the field label, the accessibility error text and
                // the snackbar message for a non-blank invalid number.
                val errorMessageId = when (numberType) {
                    NumberType.PHONE -> R.string.error_invalid_phone
                    NumberType.FAX -> R.string.error_invalid_fax
                }
                val focusManager = LocalFocusManager.current

                // Flags an empty or invalid number and shows the matching message in a snackbar
                fun validate(number: String): Boolean {
                    // Returns true when the number is invalid, so each caller returns early on
                    // true and goes on only on false. Blank input is flagged without consulting
                    // PhoneUtils. The snackbar is launched in the composable's scope because
                    // showSnackbar suspends until dismissed.
                    showError = number.isBlank() || !PhoneUtils.isValidPhoneNumber(number)
                    if (showError) {
                        coroutineScope.launch {
                            if (number.isBlank()) {
                                val numberRes = when (numberType) {
                                    NumberType.PHONE -> R.string.error_invalid_us_phone_number
                                    NumberType.FAX -> R.string.error_invalid_us_fax_number
                                }
                                scaffoldState.snackbarHostState.showSnackbar(context.getString(numberRes))
                                // Stops here, so a blank number shows only the blank-specific
                                // message and not the generic one as well.
                                return@launch
                            }
                            // Reached only for a non-blank number that PhoneUtils rejected.
                            scaffoldState.snackbarHostState.showSnackbar(context.getString(errorMessageId))
                        }
                    }
                    return showError
                }

                OutlinedTextField(
                    value = number,
                    onValueChange = {
                        showError = false
                        // Only empty input or dial characters are accepted
                        if (Regex("^$|^[0-9*#w+]+$").matches(it)) {
                            // Rejected input leaves number unchanged. For example, typing "-"
                            // after "555" keeps "555", and pasting "+1 555" is dropped whole
                            // because of the space.
                            number = it
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            // Exposes the error to accessibility services only while showError is
                            // true.
                            if (showError) {
                                error(context.getString(errorMessageId))
                            }
                        },
                    label = { Text(stringResource(errorMessageId)) },
                    isError = showError,
                    visualTransformation = PhoneNumberVisualTransformation(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            if (validate(number)) {
                                // An invalid number keeps focus on this field; a valid one moves
                                // focus down to the label field.
                                return@KeyboardActions
                            }
                            focusManager.moveFocus(FocusDirection.Down)
                        }
                    ),
                    singleLine = true
                )

                Spacer(Modifier.height(16.dp))
                // The label is free text with no validation; an empty label is saved as is.
                OutlinedTextField(
                    value = label,
                    onValueChange = {
                        label = it
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = { Text(stringResource(R.string.label)) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (validate(number)) {
                                // Done on the label field still checks the number, because the
                                // label field can be reached without pressing Next. A valid number
                                // hides the keyboard and submits, as the button does.
                                return@KeyboardActions
                            }
                            keyboardController?.hide()
                            submit()
                        }
                    ),
                    singleLine = true
                )

                Spacer(Modifier.height(20.dp))

                Button(
                    onClick = {
                        if (validate(number)) {
                            // Validation runs again here, since the number may have changed after
                            // the last check.
                            return@Button
                        }

                        submit()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    content = {
                        Text(
                            stringResource(
                                when (numberType) {
                                    NumberType.PHONE -> R.string.add_phone_number
                                    NumberType.FAX -> R.string.add_fax_number
                                }
                            )
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun FaxNumberPortDescription(modifier: Modifier = Modifier) {
    // Link taps are routed through the app's own URI handler rather than the platform default.
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    val context = LocalContext.current

    val url by remember {
        mutableStateOf(
            Uri.parse("https://${context.getString(R.string.deeplink_domain)}")
                .buildUpon()
                .appendPath("org")
                .appendPath(Session.getOrganizationId())
                .appendPath("settings")
                .appendPath("phone-numbers")
                .toString()
        )
    }

    val fontColor = SpruceColorProvider.colors.textPrimary
    val linkColor = SpruceColorProvider.colors.primary
    val text by remember {
        mutableStateOf(
            buildAnnotatedString {
                // The outer style is pushed first and popped last, so the whole paragraph is 14sp
                // normal text; the link only overrides the colour.
                pushStyle(SpanStyle(color = fontColor, fontSize = 14.sp, fontWeight = FontWeight.Normal))
                append(context.getString(R.string.fax_number_transfer_annotated_1))
                append(" ")
                // The tag must match the one looked up in onClick. The url is attached only to the
                // linked words.
                pushStringAnnotation("phoneSettings", url)
                withStyle(SpanStyle(color = linkColor)) {
                    append(context.getString(R.string.fax_number_transfer_annotated_2))
                }
                // Closes the annotation, so the trailing text is not clickable.
                pop()
                append(" ")
                append(context.getString(R.string.fax_number_transfer_annotated_3))
                pop()
            }
        )
    }
    // Each tap looks up annotations with this tag at the tapped character offset. A tap outside
    // the linked span finds none and does nothing.
    ClickableText(
        text,
        modifier = modifier.fillMaxWidth(),
        style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
        onClick = { offset ->
            text.getStringAnnotations("phoneSettings", offset, offset)
                .firstOrNull()?.let {
                    // The annotation's item is the url stored above.
                    uriHandler.openUri(it.item)
                }
        }
    )
}

@Composable
fun PhoneNumberPortDescription(modifier: Modifier = Modifier) {
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    val context = LocalContext.current

    val url by remember {
        mutableStateOf(
            Uri.parse("https://${context.getString(R.string.deeplink_domain)}")
                    .buildUpon()
                    .appendPath("org")
                    .appendPath(Session.getOrganizationId())
                    .appendPath("settings")
                    .appendPath("fax")
                    .toString()
        )
    }

    val fontColor = SpruceColorProvider.colors.textPrimary
    val linkColor = SpruceColorProvider.colors.primary
    val text by remember {
        mutableStateOf(
            buildAnnotatedString {
                // Same layering of styles: paragraph style outermost, link colour only on the
                // middle segment.
                pushStyle(SpanStyle(color = fontColor, fontSize = 14.sp, fontWeight = FontWeight.Normal))
                append(context.getString(R.string.phone_number_transfer_annotated_1))
                append(" ")
                // The tag "faxSettings" is what the click handler below searches for; the two
                // strings must stay identical or taps find nothing.
                pushStringAnnotation("faxSettings", url)
                withStyle(SpanStyle(color = linkColor)) {
                    append(context.getString(R.string.phone_number_transfer_annotated_2))
                }
                pop()
                append(" ")
                append(context.getString(R.string.phone_number_transfer_annotated_3))
                pop()
            }
        )
    }
    // Tapping the link opens the url through the app's URI handler; all other taps are ignored.
    ClickableText(
            text,
            modifier = modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
            onClick = { offset ->
                text.getStringAnnotations("faxSettings", offset, offset)
                    .firstOrNull()?.let {
                        uriHandler.openUri(it.item)
                    }
            }
    )
}

/**
 * Route to the add port number screen
 * @param portNumberId id of the port number, if any
 */
@Serializable
@SerialName("com.zalrelin.messenger.portNumber.PortScreen.AddPortNumberScreen")
data class AddPortNumberScreen(val portNumberId: String?)
