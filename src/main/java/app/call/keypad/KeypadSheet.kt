/*
 * Shows a keypad bottom sheet where the user types a number or picks a contact, then hands the
 * caller a DialRequest built from that input. KeypadSheet owns the state: it collects the view
 * model's screen state, holds the keypad text field state, works out whether the picked contact
 * still matches the typed digits, and registers a launcher for the contact picker. Picker results
 * go through onEndpointResult into both the view model and the text field. The main action goes
 * through submitDialNumber, which reads the newest values through State wrappers.
 * KeypadSheetContent only lays out the header, text field, contact label and keypad from the
 * values it is given.
 */
package app.call.keypad

import app.theme.SpruceColorProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallComposeActivity
import com.zalrelin.messenger.audioCall.ui.AudioCallColorProvider as CallTheme
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.keypad.KeypadWithBottomMenu
import com.zalrelin.messenger.keypad.MenuItem as KeypadActionButton
import com.zalrelin.messenger.keypad.KeypadTextField
import com.zalrelin.messenger.keypad.KeypadTextFieldState
import com.zalrelin.messenger.keypad.rememberKeyPadTextFieldState
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.activityViewModel
import app.call.keypad.DialerScreenViewModel as KeypadViewModel
import app.call.keypad.BottomSheetContainer as SheetContainer

/**
 * Composable for the keypad bottom sheet.
 *
 * Callers control the sheet title, action button contents, and destination handling:
 * - `onMainAction` receives the typed number and, while it matches the picked contact, that contact
 */
@Composable
fun KeypadSheet(
    sheetTitle: String,
    mainActionIcon: Int,
    mainActionText: String,
    onMainAction: (DialRequest) -> Unit,
    viewModel: KeypadViewModel = activityViewModel(),
    onClose: () -> Unit = {},
) {
    val context = LocalContext.current
    // The sheet recomposes with a new screenState each time the view model's screen state flow
    // emits; readScreenState just unwraps the current value.
    val screenState = viewModel.screenState.collectAsState().readScreenState()
    // The callbacks below read these State holders when they run, not when they are built, so they
    // see the screen state and keypad state of the latest composition.
    val latestScreenState = rememberUpdatedState(screenState)

    val keypadTextFieldState = rememberKeyPadTextFieldState(TextFieldValue())
    val latestKeypadState = rememberUpdatedState(keypadTextFieldState)

    // The picked contact is only shown while the typed number equals the digits of its endpoint
    val showEntityInfo = remember(screenState.entityInfo, keypadTextFieldState.textFieldValueState.value) {
        // Worked example: an endpoint displayed as "+1 (555) 010-2000" filters to "15550102000",
        // so only that exact typed text yields true. With no endpoint, displayNumber is null and
        // never equals a String, so the result is false.
        val typedNumber = keypadTextFieldState.textFieldValueState.value.text
        val displayNumber = screenState
            .entityInfo
            .toEndpoint
            ?.displayValue
            ?.filter { it.isDigit() }
        // The remember keys recreate this state whenever the entity or the typed text changes, so
        // the flag is recomputed on each keystroke and each new pick.
        mutableStateOf(typedNumber == displayNumber)
    }
    // Wrapped so submitDialNumber checks the match as of the latest composition rather than when
    // its lambda was first created.
    val latestShowEntityInfo = rememberUpdatedState(showEntityInfo.readEndpointVisible())

    // The result callback hands the picker's returned Intent to onEndpointResult, passing the
    // keypad state through its State wrapper.
    val endpointResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEndpointResult(
                viewModel = viewModel,
                keypadState = latestKeypadState,
                result = result,
            )
        }

    KeypadSheetContent(
        screenState = screenState,
        keypadTextFieldState = keypadTextFieldState,
        showEntityInfo = showEntityInfo.readEndpointVisible(),
        sheetTitle = sheetTitle,
        mainActionIcon = mainActionIcon,
        mainActionText = mainActionText,
        pickContact = { launchContactPicker(endpointResultLauncher, context) },
        onMainAction = {
            submitDialNumber(
                onMainAction = onMainAction,
                keypadState = latestKeypadState,
                hasEndpoint = latestShowEntityInfo,
                entityInfo = latestScreenState,
            )
        },
        onClose = onClose,
    )
}

/**
 * Stores a contact picked in the picker. It returns early if the result is not RESULT_OK, carries
 * no data, or lacks an "endpoint" extra. The "entity" extra is optional, so the view model may get
 * a null name. The view model is updated first and the text field second; after both, the next
 * composition compares the new text with the new endpoint.
 */
private fun onEndpointResult(
    viewModel: KeypadViewModel,
    keypadState: State<KeypadTextFieldState>,
    result: ActivityResult,
) {
    if (result.resultCode != Activity.RESULT_OK) return

    val data = result.data ?: return
    val endpoint = data.getParcelableExtra<Endpoint>("endpoint") ?: return
    val entity = data.getParcelableExtra<SimpleEntity>("entity")
    viewModel.selectEndpoint(endpoint, entity?.name)
    keypadState.readKeypadState().endpointPicked(endpoint)
}

/**
 * Limits the contacts picker to voice channel endpoints and starts it through the registered
 * launcher, so the result returns to onEndpointResult.
 */
private fun launchContactPicker(
    endpointResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
) {
    val pickContactIntent = NavigationIntents.createContactsPickerIntent(
        context,
        listOf(ChannelType.VOICE),
    )
    endpointResultLauncher.launch(pickContactIntent)
}

/**
 * Builds and sends the dial request. The ifEmpty block returns from the whole function, so an
 * empty field never calls onMainAction. The picked entity is attached only while the typed text
 * still matches its endpoint digits; otherwise the request carries null and only the typed number.
 */
private fun submitDialNumber(
    onMainAction: (DialRequest) -> Unit,
    keypadState: State<KeypadTextFieldState>,
    hasEndpoint: State<Boolean>,
    entityInfo: State<KeypadViewModel.ScreenState>,
) {
    val phoneNumber = keypadState.readKeypadState().textFieldValueState.value.text.ifEmpty { return }
    onMainAction(
        DialRequest(
            if (hasEndpoint.readHasEndpoint()) entityInfo.readSelectedScreenState().entityInfo else null,
            AudioCallComposeActivity.createDestination(phoneNumber),
        )
    )
}

/**
 * Unwrapping helpers used above; each returns the holder's current value and nothing more.
 */
private fun MutableState<Boolean>.readEndpointVisible(): Boolean = value

private fun State<KeypadViewModel.ScreenState>.readScreenState(): KeypadViewModel.ScreenState = value

private fun State<KeypadViewModel.ScreenState>.readSelectedScreenState(): KeypadViewModel.ScreenState = value

private fun State<KeypadTextFieldState>.readKeypadState(): KeypadTextFieldState = value

private fun State<Boolean>.readHasEndpoint(): Boolean = value

/**
 * Holds no state of its own: the text field state, the match flag and the callbacks all come from
 * the caller. It can therefore be shown with any ScreenState, as long as showEntityInfo agrees
 * with it.
 */
@Composable
fun KeypadSheetContent(
    screenState: KeypadViewModel.ScreenState,
    keypadTextFieldState: KeypadTextFieldState,
    showEntityInfo: Boolean,
    sheetTitle: String,
    mainActionIcon: Int,
    mainActionText: String,
    pickContact: () -> Unit,
    onMainAction: () -> Unit,
    onClose: () -> Unit = { },
) {
    SheetContainer {
        Column {
            Row(
                modifier = Modifier
                    .heightIn(min = 64.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back icon only calls onClose; closing the sheet is left to the caller.
                IconButton(
                    onClick = { onClose() },
                    modifier = Modifier
                        .size(56.dp),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = stringResource(id = R.string.back),
                    )
                }
                Text(
                    text = sheetTitle,
                    modifier = Modifier,
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            Spacer(modifier = Modifier.height(36.dp))

            // Edits go back into keypadTextFieldState through onValueChange. That changes the
            // typed text and, in KeypadSheet, triggers the contact match check again.
            KeypadTextField(
                Modifier.align(Alignment.CenterHorizontally),
                keypadTextFieldState.textFieldValueState,
                { keypadTextFieldState.onValueChange(it) },
            )

            // "<name> - <endpoint label>", or just the name when the endpoint has no label
            val entityName = if (showEntityInfo) {
                // Worked example: name "Front desk" with label "Work" gives "Front desk - Work",
                // and an empty label gives "Front desk". A null name with the label "Work" gives "
                // - Work".
                val endpointLabel = screenState.entityInfo.toEndpoint?.label.orEmpty()
                screenState.entityInfo.toName.orEmpty().let { entity ->
                    if (endpointLabel.isEmpty()) {
                        entity
                    } else {
                        "$entity - $endpointLabel"
                    }
                }
            } else {
                ""
            }

            Spacer(modifier = Modifier.height(10.dp))

            // When no matching contact is shown, entityName is an empty string, so this Text
            // renders nothing visible.
            Text(
                text = entityName,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = SpruceColorProvider.colors.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Spacer(modifier = Modifier.height(23.dp))

            // Neither remember nor mutableStateOf has keys here, so the label and icon passed at
            // first composition stay in the button even if later recompositions pass other values.
            val mainButton by remember {
                mutableStateOf(mainActionText to mainActionIcon)
            }
            // The center button runs the caller's main action and the start button opens the
            // contacts picker. Delete, clear, hardware key events and a long press on zero are all
            // passed to the text field state.
            KeypadWithBottomMenu(
                onDelete = keypadTextFieldState::onDelete,
                onClear = keypadTextFieldState::onClear,
                centerMenuItem = KeypadActionButton(
                    mainButton.first,
                    mainButton.second,
                    CallTheme.colors.callButtonBackground,
                    Color.White,
                    onMainAction,
                ),
                startMenuItem = KeypadActionButton(
                    stringResource(R.string.contacts),
                    R.drawable.ic_contacts_menu,
                    Color.Transparent,
                    SpruceColorProvider.colors.primary,
                    pickContact,
                ),
                onKeyDownEvent = { keypadTextFieldState.onKeyDownEvent(it) },
                onZeroLongPress = keypadTextFieldState::onZeroLongPress,
            )
        }
    }
}
