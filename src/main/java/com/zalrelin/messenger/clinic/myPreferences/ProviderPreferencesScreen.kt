/*
 * Builds the personal preferences screen and the list pieces it is made from: section headers,
 * spacers and dividers kept as composable lambda values, and cards that each read one field of the
 * screen state. Nothing here holds state. Taps go to callbacks, except the error dialog's buttons,
 * which call viewModel.errorShown. The three endpoint cards share one private layout with an Edit
 * footer. The two member cards share another, which shows a placeholder when no names are set.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error.display.ErrorMapper
import app.theme.ScaffoldWithInsets
import app.theme.SpruceSwitch
import app.theme.SpruceTheme
import com.zalrelin.messenger.R

/**
 * Source form of the personal preferences screen (ProviderPreferencesScreenLambdas.kt and the
 * *Lambda.kt pieces beside it hold its compiled form): the app bar with the back icon, then the
 * sections PreferencesContentLambda lists, and the error of the last request in a dialog.
 */
@Composable
fun ProviderPreferencesScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    openContactsEditor: () -> Unit,
    openNotesEditor: () -> Unit,
    showAppPicker: () -> Unit,
    showPhonePicker: () -> Unit,
    showFaxPicker: () -> Unit,
    onComposeBarInternalNoteChanged: (Boolean) -> Unit,
    openDarkModeSettings: () -> Unit,
) {
    // The context is read here, in composition, because both the error message mapping and
    // PreferencesContentLambda take it.
    val context = LocalContext.current
    SpruceTheme {
        // The dialog is shown while the state holds an error. Dismissing it and pressing OK both
        // call errorShown, and the dialog goes away once the new state arrives without the error.
        screenState.error?.let { error ->
            AlertDialog(
                onDismissRequest = { viewModel.errorShown() },
                confirmButton = {
                    TextButton(onClick = { viewModel.errorShown() }) {
                        Text(stringResource(R.string.ok))
                    }
                },
                text = { Text(ErrorMapper.getErrorMessage(context, error)) },
            )
        }
        // Picker names are mapped onto the content's action names here: the phone picker serves
        // the default SMS row, the app picker serves secure messaging, and the fax picker serves
        // fax.
        val content = PreferencesContentLambda(
            state = screenState,
            onDefaultSmsAction = showPhonePicker,
            onSecureMessagingAction = showAppPicker,
            onFaxAction = showFaxPicker,
            onInternalNoteToggle = onComposeBarInternalNoteChanged,
            onMembersForNotesAction = openNotesEditor,
            onMembersForContactsAction = openContactsEditor,
            onDarkModeAction = openDarkModeSettings,
            context = context,
        )
        // The padding the scaffold computes is handed on to the content lambda.
        ScaffoldWithInsets(topBar = AppBarTitle) { padding -> content(padding) }
    }
}

/**
 * Each header is a LazyItemScope extension, so it fits the content type of a lazy list item as it
 * stands.
 */
internal val phoneLabelLambda: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.phone))
}

internal val secureMessagingLabelLambda: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.secure_messaging))
}

internal val faxLabelLambda: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.fax))
}

internal val notesLabelLambda: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.notes))
}

/** The 16 dp gap below a section's card. */
internal val defaultSmsSpacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
internal val secureMessagingEndpointSpacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
internal val defaultFaxSpacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

/** The thick divider closing a section. */
internal val outboundCallSettingsDividerLambda: @Composable LazyItemScope.() -> Unit = { ListDivider() }
internal val secureMessagingEndpointDividerLambda: @Composable LazyItemScope.() -> Unit = { ListDivider() }
internal val faxEndpointDividerLambda: @Composable LazyItemScope.() -> Unit = { ListDivider() }

/** The number texts go out from by default; tapping the row opens the number picker. */
@Composable
internal fun DefaultSmsCardItem(state: ViewModel.ScreenState, onClick: () -> Unit) {
    // A null endpoint and a null displayValue both show as an empty value.
    EndpointCard(
        title = stringResource(R.string.default_phone_number),
        description = stringResource(R.string.default_phone_number_description),
        value = state.myPreferences.defaultSMSOutboundEndpoint?.displayValue.orEmpty(),
        onClick = onClick,
    )
}

/** The address secure messages go out from by default; tapping the row opens the picker. */
@Composable
internal fun SecureMessagingEndpointCardItem(state: ViewModel.ScreenState, onClick: () -> Unit) {
    // The same null handling applies: with no secure endpoint, the value is empty.
    EndpointCard(
        title = stringResource(R.string.default_secure_messaging_address),
        description = stringResource(R.string.default_secure_messaging_address_description),
        value = state.myPreferences.defaultSecureOutboundEndpoint?.displayValue.orEmpty(),
        onClick = onClick,
    )
}

/** The number faxes go out from by default; tapping the row opens the fax number picker. */
@Composable
internal fun DefaultFaxNumberItem(state: ViewModel.ScreenState, onClick: () -> Unit) {
    EndpointCard(
        title = stringResource(R.string.default_fax_number),
        description = stringResource(R.string.default_fax_number_description),
        value = state.myPreferences.defaultFaxOutboundEndpoint?.displayValue.orEmpty(),
        onClick = onClick,
    )
}

/**
 * Card with title and description, a divider, then one row holding the value and an Edit footer;
 * tapping the row calls onClick.
 */
@Composable
private fun EndpointCard(title: String, description: String, value: String, onClick: () -> Unit) {
    CardWithTitleDescription(title = title, description = description) {
        Divider()
        TitleBodyWithContentHolder(
            body = value,
            footer = stringResource(R.string.edit),
            onClick = onClick,
        )
    }
}

/** Whether the composer starts on an internal note; the switch reports each change. */
@Composable
internal fun InternalNoteToggleItem(state: ViewModel.ScreenState, onToggle: (Boolean) -> Unit) {
    // The row and the switch both report a change. The row sends the negation of the current flag,
    // and the switch sends the position it was moved to. For example, with the flag on, tapping
    // either reports false. The body text follows the same flag, showing On or Off.
    CardWithTitleDescription(
        title = stringResource(R.string.default_to_internal_note),
        description = stringResource(R.string.default_to_internal_note_description),
    ) {
        Divider()
        TitleBodyWithContentHolder(
            body = stringResource(
                if (state.myPreferences.defaultComposeBarToInternalNote) R.string.on else R.string.off
            ),
            content = {
                SpruceSwitch(
                    checked = state.myPreferences.defaultComposeBarToInternalNote,
                    onCheckedChange = onToggle,
                )
            },
            onClick = { onToggle(!state.myPreferences.defaultComposeBarToInternalNote) },
        )
    }
}

/** Who is added to new internal notes; tapping the row opens the member picker. */
@Composable
internal fun MembersForNotesItem(onClick: () -> Unit, state: ViewModel.ScreenState) {
    // Names are joined in list order with ", ". For example, members named X and Y give "X, Y",
    // and an empty list gives "".
    MembersCard(
        title = stringResource(R.string.default_members_for_notes),
        description = stringResource(R.string.default_members_for_notes_description),
        names = state.myPreferences.defaultMembersForNotes.joinToString(", ") { it.name },
        onClick = onClick,
    )
}

/** Who is added to new contacts; tapping the row opens the member picker. */
@Composable
internal fun MembersForContactsItem(onClick: () -> Unit, state: ViewModel.ScreenState) {
    MembersCard(
        title = stringResource(R.string.default_members_for_contacts),
        description = stringResource(R.string.default_members_for_contacts_description),
        names = state.myPreferences.defaultMembersForContacts.joinToString(", ") { it.name },
        onClick = onClick,
    )
}

/**
 * An empty joined string is replaced by the None resource. That happens for an empty list, and
 * also for a single member whose name is empty.
 */
@Composable
private fun MembersCard(title: String, description: String, names: String, onClick: () -> Unit) {
    CardWithTitleDescription(title = title, description = description) {
        Divider()
        TitleBodyWithContentHolder(
            body = names.ifEmpty { stringResource(R.string.none) },
            footer = stringResource(R.string.edit),
            onClick = onClick,
        )
    }
}
