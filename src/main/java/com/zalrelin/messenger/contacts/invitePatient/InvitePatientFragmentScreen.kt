/*
 * Builds the invite-patient screen in Compose and turns taps and edits into view model calls. The
 * screenState parameter drives what is drawn: which form shows, whether the sender picker shows,
 * the message field, the loading bar and three dialogs. Edits go straight to view model handlers.
 * Sending is guarded by a local isSending flag: onInviteClick sets it, and a LaunchedEffect that
 * collects viewModel.screenState clears it once a send finishes. Sender choice goes through a
 * modal bottom sheet whose content is held in the local sheet state. The three forms share
 * SectionLabel, FormField and ContactInfoRows.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceAlertDialog
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.SpruceTextButton
import app.theme.SpruceTextField
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.notificationSettings.ListDivider
import com.zalrelin.messenger.ui.compose.NavBackIcon
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The invite-patient screen: the form of the state's invitation type, the sender, the message and
 * the invite button, with the sender sheet and the view model's dialogs. A sent invite is reported
 * through [onInviteSent] and the state is then reset for the next invite.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderInvitePatientScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    onPickClicked: (Boolean) -> Unit,
    onEntitySelected: (SimpleEntity) -> Unit,
    onInviteSent: (SimpleEntity) -> Unit,
) {
    // Showing and hiding the sheet are suspending calls, so click handlers launch them in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Null until the sender row is first tapped. Hiding the sheet does not clear it, so the last
    // content stays set.
    var sheet by remember { mutableStateOf<EndpointSelectionSheet?>(null) }
    // Remembered here rather than in NewPatientForm, so the same requester survives recomposition
    // and is handed down to the first-name field.
    val focusRequester = remember { FocusRequester() }
    // Guards against a second send while one is in flight. It is set only in onInviteClick and
    // cleared only by the collector below, so it stays true until a state carrying a result or an
    // error arrives.
    var isSending by remember { mutableStateOf(false) }

    // Only finished sends (a result or an error) reach here: the in-progress flag drops and the
    // send error is cleared; a sent invite is reported, then the state is cleared.
    LaunchedEffect(viewModel) {
        // Keyed on the view model instance, so collection restarts only if a different view model
        // is passed. It reads the flow directly, not the screenState parameter, so every emitted
        // state is seen even if recomposition skips one.
        viewModel.screenState.collect { state ->
            if (!state.loading && (state.sendInviteData != null || state.sendInviteError != null)) {
                isSending = false
                viewModel.resetError()
                // The entity is taken from the collected state before reset runs, so clearing the
                // state afterwards does not lose what onInviteSent receives.
                state.sendInviteData?.let {
                    onInviteSent(it.simpleEntity)
                    viewModel.reset()
                }
            }
        }
    }

    // Used by both the top-bar action and the bottom button, so both share one guard. Because of
    // &&, validation is not run while a send is in flight: a second tap with isSending true does
    // nothing.
    val onInviteClick: () -> Unit = {
        if (!isSending && viewModel.validateInvitationData(screenState.invitationType)) {
            isSending = true
            viewModel.invitePatient(screenState.invitationType)
        }
    }

    // The sheet layout wraps the whole scaffold, so the sheet slides over the full screen, top bar
    // included.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            // Keeps the sheet from being empty while there is nothing to show
            Spacer(Modifier.height(1.dp))
            sheet?.renderContent { scope.launch { bottomSheetState.hide() } }
        },
    ) {
        ScaffoldWithInsets(
            topBar = {
                SpruceTopAppBar(
                    title = {
                        Column(Modifier.fillMaxWidth()) {
                            Text(
                                stringResource(R.string.invite_patient),
                                color = SpruceColorProvider.colors.textPrimary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    },
                    navigationIcon = { NavBackIcon() },
                    actions = {
                        SpruceTextButton(onClick = onInviteClick) {
                            // Coloured with the primary colour so it reads as an action in the app
                            // bar.
                            Text(
                                stringResource(R.string.invite),
                                style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary),
                            )
                        }
                    },
                )
            },
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // The centred loading text replaces the form only before the first load; later
                // loads keep the form and overlay a progress bar instead.
                if (!screenState.initialized && screenState.loading) {
                    // Fills the content area so the loading text is centred in the space under the
                    // top bar.
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(stringResource(R.string.loading))
                    }
                } else {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    ) {
                        // The device-contacts picker is offered for typed-in and already-picked
                        // contacts, but not for a saved contact.
                        if (screenState.invitationType != InvitedContactType.SAVED_CONTACT) {
                            // Picking replaces what the form already holds, so the user confirms first.
                            val newPatient = screenState.newPatientInvite
                            // For example, a first name of "A" with every other field empty gives
                            // true. With all four fields empty and no picked contact it gives
                            // false, and onPickClicked(false) lets the caller skip the
                            // confirmation.
                            val pickReplaceable = screenState.pickedDeviceContactInvite != null ||
                                listOf(newPatient.firstName, newPatient.lastName, newPatient.email, newPatient.rawNumber).any { it.isNotEmpty() }
                            SpruceTextButton(onClick = { onPickClicked(pickReplaceable) }, modifier = Modifier.padding(horizontal = 8.dp)) {
                                Text(stringResource(R.string.select_from_device_contacts))
                            }
                        }
                        when (screenState.invitationType) {
                            // For a saved contact, onEntitySelected serves as the form's edit
                            // action.
                            InvitedContactType.SAVED_CONTACT ->
                                SavedContactForm(screenState, viewModel::onSelectContactInfo, onEntitySelected)
                            InvitedContactType.NEW_PATIENT -> NewPatientForm(
                                screenState,
                                focusRequester,
                                viewModel::onNewPatientFirstNameUpdate,
                                viewModel::onNewPatientLastNameUpdate,
                                viewModel::onNewPatientEmailUpdate,
                                viewModel::onNewPatientRawNumberUpdate,
                            )
                            InvitedContactType.PICKED_DEVICE_CONTACT -> PickedDeviceContactForm(
                                screenState,
                                viewModel::onDeviceContactFirstNameUpdate,
                                viewModel::onDeviceContactLastNameUpdate,
                                viewModel::onSelectContactInfo,
                            )
                        }
                        // The sender picker is shown only when there is more than one endpoint to
                        // choose from.
                        if (screenState.fromEndpoints.size > 1) {
                            ListDivider()
                            Spacer(Modifier.height(20.dp))
                            SectionLabel(stringResource(R.string.invite_from))
                            Spacer(Modifier.height(8.dp))
                            // If there are several endpoints but fromEndpoint is null, the label
                            // is drawn with no row under it.
                            screenState.fromEndpoint?.let { endpoint ->
                                EndpointItem(
                                    Modifier
                                        .clickable {
                                            // The sheet content is set before the sheet is shown.
                                            sheet = EndpointSelectionSheet.EndpointSelectionContent(viewModel::onFromEndpointSelected, screenState)
                                            // Runs after sheet is assigned in the same click, so
                                            // the sheet opens with the new content.
                                            scope.launch { bottomSheetState.show() }
                                        }
                                        .padding(16.dp, 16.dp),
                                    endpoint,
                                )
                            }
                        }
                        ListDivider()
                        Spacer(Modifier.height(20.dp))
                        SectionLabel(stringResource(R.string.message))
                        Spacer(Modifier.height(8.dp))
                        // When allowCustomSecureInviteMessage is false, the field is disabled but
                        // still shows the current inviteMessage.
                        SpruceTextField(
                            value = screenState.inviteMessage,
                            onValueChange = viewModel::onInviteMessageUpdate,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            enabled = screenState.allowCustomSecureInviteMessage,
                            placeholder = { Text(stringResource(R.string.invite_message_hint)) },
                        )
                        Spacer(Modifier.height(16.dp))
                        // The sender is shown again read-only under the message.
                        screenState.fromEndpoint?.let { endpoint ->
                            Divider()
                            // This copy has no click handler; only the row in the picker section
                            // opens the sheet.
                            EndpointItem(Modifier.padding(16.dp, 16.dp), endpoint)
                        }
                        Spacer(Modifier.height(20.dp))
                        // Shares onInviteClick with the top-bar action, so a tap on either one is
                        // blocked while a send is in flight.
                        SpruceButton(
                            onClick = onInviteClick,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .height(48.dp),
                        ) {
                            Text(stringResource(R.string.invite_patient))
                        }
                        // Trailing space the height of the button, so it can be scrolled clear of
                        // the bottom edge.
                        Spacer(Modifier.height(48.dp))
                    }
                }
                // Drawn whenever loading is true, including the first load, when it sits above the
                // centred loading text.
                if (screenState.loading) {
                    LinearProgressIndicator(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                    )
                }
            }
        }
    }

    // The dialogs are drawn outside the sheet layout and each shows while its state field is
    // non-null. Dismissing and tapping OK both call dialogShown.
    screenState.dialog?.let { dialog ->
        SpruceAlertDialog(
            onDismissRequest = viewModel::dialogShown,
            confirmButton = {
                SpruceTextButton(onClick = viewModel::dialogShown) {
                    // Locale.ROOT keeps the upper-casing the same on every device locale; for
                    // example, a Turkish locale would otherwise change how "i" is upper-cased.
                    Text(stringResource(R.string.ok).uppercase(Locale.ROOT))
                }
            },
            title = dialog.title?.let { title -> { Text(stringResource(title)) } },
            text = { Text(stringResource(dialog.message)) },
        )
    }
    // Confirming first reports the dialog as shown, then opens the saved contact for editing. If
    // there is no saved-contact invite, only the first step happens.
    screenState.needToEditSavedEntityDialog?.let { dialog ->
        SpruceAlertDialog(
            onDismissRequest = viewModel::needToEditSavedEntityDialogShown,
            confirmButton = {
                SpruceTextButton(onClick = {
                    viewModel.needToEditSavedEntityDialogShown()
                    screenState.savedContactInvite?.let { onEntitySelected(it.simpleEntity) }
                }) {
                    Text(stringResource(R.string.edit_contact).uppercase(Locale.ROOT))
                }
            },
            dismissButton = {
                SpruceTextButton(onClick = viewModel::needToEditSavedEntityDialogShown) {
                    Text(stringResource(R.string.cancel).uppercase(Locale.ROOT))
                }
            },
            title = dialog.title?.let { title -> { Text(stringResource(title)) } },
            text = { Text(stringResource(dialog.message)) },
        )
    }
    // An error with a null message gives a dialog with empty body text under the generic error
    // title.
    screenState.error?.let { error ->
        SpruceAlertDialog(
            onDismissRequest = viewModel::errorShown,
            confirmButton = {
                SpruceTextButton(onClick = viewModel::errorShown) {
                    Text(stringResource(R.string.okay))
                }
            },
            title = { Text(stringResource(R.string.error)) },
            text = { Text(error.message ?: "") },
        )
    }
}

/**
 * A saved contact: its name, then its emails and phones to choose the one the invite goes to,
 * and the button that opens the contact for editing.
 */
@Composable
fun SavedContactForm(
    screenState: ViewModel.ScreenState,
    onSelectContactInfo: (ViewModel.ContactInfo, InvitedContactType) -> Unit,
    onEditContact: (SimpleEntity) -> Unit,
) {
    // Nothing is drawn, not even the header, when the state holds no saved-contact invite.
    val invite = screenState.savedContactInvite ?: return
    Text(
        stringResource(R.string.invite_x_to_spruce, invite.name),
        modifier = Modifier.padding(16.dp),
        style = SpruceTextStyleProvider.textStyle.headlineSmallBold,
    )
    Text(stringResource(R.string.invite_header_content), modifier = Modifier.padding(horizontal = 16.dp))
    Spacer(Modifier.height(20.dp))
    SectionLabel(stringResource(R.string.phone_or_email))
    // Emails are listed before phones. A row is checked when it equals sendInviteTo; a null
    // sendInviteTo leaves every row unchecked.
    ContactInfoRows(invite.emails + invite.phones, invite.sendInviteTo) {
        onSelectContactInfo(it, InvitedContactType.SAVED_CONTACT)
    }
    SpruceTextButton(onClick = { onEditContact(invite.simpleEntity) }, modifier = Modifier.padding(horizontal = 8.dp)) {
        Text(stringResource(R.string.edit_contact))
    }
}

/**
 * A patient typed in: first and last name (the first name takes the focus), email and mobile
 * number.
 */
@Composable
fun NewPatientForm(
    screenState: ViewModel.ScreenState,
    focusRequester: FocusRequester,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
) {
    // Unlike the other two forms, this one reads its invite with no null check, so it always
    // draws.
    val invite = screenState.newPatientInvite
    SectionLabel(stringResource(R.string.name))
    // Only the first-name field carries the focus requester.
    FormField(invite.firstName, onFirstNameChange, stringResource(R.string.first_name), Modifier.focusRequester(focusRequester))
    FormField(invite.lastName, onLastNameChange, stringResource(R.string.last_name))
    SectionLabel(stringResource(R.string.phone_or_email))
    FormField(invite.email, onEmailChange, stringResource(R.string.email), keyboardType = KeyboardType.Email)
    FormField(invite.rawNumber, onPhoneChange, stringResource(R.string.mobile_phone_number), keyboardType = KeyboardType.Phone)
    // Runs once each time this form enters composition, for example when switching back to the
    // new-patient type. By then the first-name field has been composed, so its requester is
    // attached when focus is requested.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}

/**
 * A contact picked from the device: its name, editable, and its emails and phones to choose the
 * one the invite goes to.
 */
@Composable
fun PickedDeviceContactForm(
    screenState: ViewModel.ScreenState,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onSelectContactInfo: (ViewModel.ContactInfo, InvitedContactType) -> Unit,
) {
    // Draws nothing when no device contact has been picked.
    val invite = screenState.pickedDeviceContactInvite ?: return
    SectionLabel(stringResource(R.string.name))
    FormField(invite.firstName, onFirstNameChange, stringResource(R.string.first_name))
    FormField(invite.lastName, onLastNameChange, stringResource(R.string.last_name))
    SectionLabel(stringResource(R.string.phone_or_email))
    // The type tag tells the shared onSelectContactInfo handler which invite the chosen email or
    // phone belongs to.
    ContactInfoRows(invite.emails + invite.phones, invite.sendInviteTo) {
        onSelectContactInfo(it, InvitedContactType.PICKED_DEVICE_CONTACT)
    }
}

/**
 * A small secondary-coloured heading above each group of fields, padded to line up with the
 * fields.
 */
@Composable
private fun SectionLabel(text: String) {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.textSecondary),
    )
}

/**
 * A caller's modifier comes first and full width and padding are added after it, so the first-name
 * focus requester applies to the whole field. The keyboard type only changes which keyboard opens;
 * nothing is validated here.
 */
@Composable
private fun FormField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    SpruceTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}

/**
 * One row per email or phone, its label over its value; the one the invite goes to is checked.
 */
@Composable
private fun ContactInfoRows(
    contactInfos: List<ViewModel.ContactInfo>,
    selected: ViewModel.ContactInfo?,
    onSelect: (ViewModel.ContactInfo) -> Unit,
) {
    // The whole row is clickable and the radio button has a null onClick, so taps on the row or on
    // the button both go through onSelect with that row's value.
    contactInfos.forEach { contactInfo ->
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { onSelect(contactInfo) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = contactInfo == selected, onClick = null)
            Column(Modifier.padding(start = 16.dp)) {
                // The label line is left out when the contact info has no label, so only the value
                // shows.
                contactInfo.label?.let {
                    Text(it, style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.primary))
                }
                Text(contactInfo.displayValue, style = SpruceTextStyleProvider.textStyle.bodyLarge)
            }
        }
    }
}
