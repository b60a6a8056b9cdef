/*
 * Builds the Compose settings screen where a user chooses how one source (call recordings,
 * voicemails or audio messages) is transcribed. getScreenOptions turns the view-model ScreenState
 * into three TranscriptionOptionItems for the chosen source, each with an enabled flag and an
 * optional disabled reason. ScreenContent shows those items as rows in a lazy list inside a
 * scaffold, alongside an optional non-admin banner, a note and a loading state. A row click either
 * opens the upgrade dialog, opens a turn-off confirmation, or passes the option to onSelectOption.
 * ScreenState is only read here; dialog visibility is local remembered state, and errors are
 * cleared through onErrorShown.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel.ScreenState
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import app.theme.LazyColumnWithInsets
import app.theme.ScaffoldWithInsets
import app.theme.SpruceTopAppBar as TopNavBar
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavigationBackIcon

@Composable
fun getScreenOptions(screenType: TranscriptionSource, screenState: ScreenState): List<TranscriptionOptionItem> {
    return when (screenType) {
        TranscriptionSource.CALL_RECORDING ->
            buildCallRecordingOptionItems(
                isAdmin = screenState.isAdmin,
                hasUpgrade = screenState.enableCallRecordingSummarizeOption,
                isAvailable = screenState.summarizationFeatureAvailableForOrg,
            )
        TranscriptionSource.VOICEMAIL ->
            buildVoicemailOptionItems(
                isAdmin = screenState.isAdmin,
                hasUpgrade = screenState.enableVoicemailSummarizeOption,
                isAvailable = screenState.summarizationFeatureAvailableForOrg,
            )
        TranscriptionSource.AUDIO_MESSAGE ->
            buildAudioMessageOptionItems(
                isAdmin = screenState.isAdmin,
                hasUpgrade = screenState.enableAudioMessageSummarizeOption,
                isAvailable = screenState.summarizationFeatureAvailableForOrg,
            )
    }
}

/**
 * Returns summarize-and-transcribe, transcribe-only and do-not-transcribe, in that order, which is
 * also the order they are shown. Summarize needs all three flags; the other two need only isAdmin.
 * Example: isAdmin=true, hasUpgrade=false, isAvailable=true gives summarize disabled with
 * NEED_TO_UPGRADE and both other items enabled with a null reason.
 */
@Composable
private fun buildCallRecordingOptionItems(
    isAdmin: Boolean,
    hasUpgrade: Boolean,
    isAvailable: Boolean,
): List<TranscriptionOptionItem> {
    val summarizeTitle =
        buildString {
            append(stringResource(R.string.summarize_and_transcribe_call_recordings))
            // The coming-soon suffix depends only on availability, so an admin with the upgrade
            // still sees it while the feature is unavailable for the org.
            if (!isAvailable) {
                append(" ")
                append(stringResource(R.string.coming_soon_parenthesized))
            }
        }
    val summarizeSubtitle = stringResource(R.string.summarize_and_transcribe_call_recordings_description)
    // Branch order sets which reason is reported when several checks fail: availability first,
    // then upgrade, then admin. Example: isAdmin=false, hasUpgrade=false, isAvailable=true yields
    // NEED_TO_UPGRADE, not NOT_ADMIN, so a click opens the upgrade dialog. The reason is null
    // exactly when enabled below is true.
    val summarizeDisabledReason =
        when {
            !isAvailable -> TranscriptionDisabledReason.NOT_AVAILABLE
            !hasUpgrade -> TranscriptionDisabledReason.NEED_TO_UPGRADE
            !isAdmin -> TranscriptionDisabledReason.NOT_ADMIN
            else -> null
        }
    val summarizeAndTranscribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE,
            title = summarizeTitle,
            description = summarizeSubtitle,
            enabled = isAdmin && hasUpgrade && isAvailable,
            disabledReason = summarizeDisabledReason,
        )
    val transcribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.TRANSCRIBE_ONLY,
            title = stringResource(R.string.transcribe_call_recordings),
            description = stringResource(R.string.transcribe_call_recordings_description),
            enabled = isAdmin,
            disabledReason = if (!isAdmin) TranscriptionDisabledReason.NOT_ADMIN else null,
        )
    val doNotTranscribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.DO_NOT_TRANSCRIBE,
            title = stringResource(R.string.do_not_summarize_or_transcribe_call_recordings),
            description = stringResource(R.string.do_not_summarize_or_transcribe_call_recordings_description),
            enabled = isAdmin,
            disabledReason = if (!isAdmin) TranscriptionDisabledReason.NOT_ADMIN else null,
        )
    // Changing this order changes the on-screen row order. The list must keep one item per
    // TranscriptionOption, because ScreenContent keys rows by the option name.
    return listOf(summarizeAndTranscribeOption, transcribeOption, doNotTranscribeOption)
}

/**
 * Same flag logic and item order as the call-recording builder; only the string resources differ.
 * Any change to the enabled or reason rules has to be made in all three builders to keep them in
 * step.
 */
@Composable
private fun buildVoicemailOptionItems(
    isAdmin: Boolean,
    hasUpgrade: Boolean,
    isAvailable: Boolean,
): List<TranscriptionOptionItem> {
    val summarizeTitle =
        buildString {
            append(stringResource(R.string.summarize_and_transcribe_voicemails))
            if (!isAvailable) {
                append(" ")
                append(stringResource(R.string.coming_soon_parenthesized))
            }
        }
    val summarizeSubtitle = stringResource(R.string.summarize_and_transcribe_voicemails_description)
    val summarizeDisabledReason =
        when {
            !isAvailable -> TranscriptionDisabledReason.NOT_AVAILABLE
            !hasUpgrade -> TranscriptionDisabledReason.NEED_TO_UPGRADE
            !isAdmin -> TranscriptionDisabledReason.NOT_ADMIN
            else -> null
        }
    val summarizeAndTranscribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE,
            title = summarizeTitle,
            description = summarizeSubtitle,
            enabled = isAdmin && hasUpgrade && isAvailable,
            disabledReason = summarizeDisabledReason,
        )
    val transcribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.TRANSCRIBE_ONLY,
            title = stringResource(R.string.transcribe_voicemails),
            description = stringResource(R.string.transcribe_voicemails_description),
            enabled = isAdmin,
            disabledReason = if (!isAdmin) TranscriptionDisabledReason.NOT_ADMIN else null,
        )
    val doNotTranscribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.DO_NOT_TRANSCRIBE,
            title = stringResource(R.string.do_not_summarize_or_transcribe_voicemails),
            description = stringResource(R.string.do_not_summarize_or_transcribe_voicemails_description),
            enabled = isAdmin,
            disabledReason = if (!isAdmin) TranscriptionDisabledReason.NOT_ADMIN else null,
        )
    return listOf(summarizeAndTranscribeOption, transcribeOption, doNotTranscribeOption)
}

/**
 * Audio-message twin of the other two builders, with identical enabled, reason and ordering rules
 * and only its own strings.
 */
@Composable
private fun buildAudioMessageOptionItems(
    isAdmin: Boolean,
    hasUpgrade: Boolean,
    isAvailable: Boolean,
): List<TranscriptionOptionItem> {
    val summarizeTitle =
        buildString {
            append(stringResource(R.string.summarize_and_transcribe_audio_messages))
            if (!isAvailable) {
                append(" ")
                append(stringResource(R.string.coming_soon_parenthesized))
            }
        }
    val summarizeSubtitle = stringResource(R.string.summarize_and_transcribe_audio_messages_description)
    val summarizeDisabledReason =
        when {
            !isAvailable -> TranscriptionDisabledReason.NOT_AVAILABLE
            !hasUpgrade -> TranscriptionDisabledReason.NEED_TO_UPGRADE
            !isAdmin -> TranscriptionDisabledReason.NOT_ADMIN
            else -> null
        }
    val summarizeAndTranscribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE,
            title = summarizeTitle,
            description = summarizeSubtitle,
            enabled = isAdmin && hasUpgrade && isAvailable,
            disabledReason = summarizeDisabledReason,
        )
    val transcribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.TRANSCRIBE_ONLY,
            title = stringResource(R.string.transcribe_audio_messages),
            description = stringResource(R.string.transcribe_audio_messages_description),
            enabled = isAdmin,
            disabledReason = if (!isAdmin) TranscriptionDisabledReason.NOT_ADMIN else null,
        )
    val doNotTranscribeOption =
        TranscriptionOptionItem(
            option = TranscriptionOption.DO_NOT_TRANSCRIBE,
            title = stringResource(R.string.do_not_summarize_or_transcribe_audio_messages),
            description = stringResource(R.string.do_not_summarize_or_transcribe_audio_messages_description),
            enabled = isAdmin,
            disabledReason = if (!isAdmin) TranscriptionDisabledReason.NOT_ADMIN else null,
        )
    return listOf(summarizeAndTranscribeOption, transcribeOption, doNotTranscribeOption)
}

/**
 * Full-width banner on the surface color: the not-admin sentence, a space, the teammates word as a
 * link in the primary color, then a period.
 */
@Composable
fun NotAdminBanner(onNavigateToTeammates: () -> Unit) {
    Column(
        modifier =
            Modifier
                .background(SpruceColorProvider.colors.surface)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val text =
            buildAnnotatedString {
                append(stringResource(R.string.not_admin_banner_text))
                append(" ")
                // Only the span inside withLink is tappable. BasicText calls the Clickable's
                // listener when that span is tapped, which runs onNavigateToTeammates; the tag
                // only labels the annotation.
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "teammates",
                        linkInteractionListener = { onNavigateToTeammates() },
                    ),
                ) {
                    withStyle(style = SpanStyle(color = SpruceColorProvider.colors.primary)) {
                        append(stringResource(R.string.teammates))
                    }
                }
                append(".")
            }
        BasicText(
            text = text,
            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textPrimary),
        )
    }
}

/**
 * Both the OK button and a dismiss request (back press or tap outside) call onDismiss. There is no
 * other action, so the caller must clear whatever flag shows this dialog.
 */
@Composable
fun NotAllowedToChangeDialogue(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.ok_button)) } },
        title = { Text(stringResource(R.string.not_admin_dialog_title)) },
        text = { Text(stringResource(R.string.not_admin_dialog_body)) },
    )
}

/**
 * Same shape as the not-admin dialog. In ScreenContent, onDismiss resets upgradeDialogueShown,
 * which is the only way this dialog closes.
 */
@Composable
fun UpgradeDialogue(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.upgrade_okay)) } },
        title = { Text(stringResource(R.string.upgrade_dialog_title)) },
        text = { Text(stringResource(R.string.upgrade_dialog_body)) },
    )
}

/**
 * Draws the whole screen from screenState, which it never changes. The data changes it requests
 * are reported through onErrorShown and onSelectOption; navigation through onNavigateToTeammates.
 */
@Composable
fun ScreenContent(
    screenState: ScreenState,
    screenType: TranscriptionSource,
    onErrorShown: () -> Unit,
    onSelectOption: (TranscriptionOption) -> Unit,
    onNavigateToTeammates: () -> Unit,
) {
    // Read here, in composable scope, so ErrorMapper can turn the error into a message string
    // inside the dialog.
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val options =
        getScreenOptions(
            screenType = screenType,
            screenState = screenState,
        )
    // remember keeps these dialog flags across recompositions but not across activity recreation,
    // so an open dialog closes on a configuration change.
    var upgradeDialogueShown by remember { mutableStateOf(false) }
    var turnOffDialogueShown by remember { mutableStateOf(false) }

    // The error dialog stays up for as long as screenState.error is non-null. Both the button and
    // a dismiss request call onErrorShown; if the state keeps the error, the dialog is composed
    // again on the next recomposition.
    screenState.error?.let { error ->
        val dismissError = { onErrorShown() }
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = dismissError,
            confirmButton = { TextButton(onClick = dismissError) { Text(stringResource(R.string.error_dismiss)) } },
            text = {
                LinkableText(
                    text = ErrorMapper.getErrorMessage(context, error),
                    textStyle = getNormalTextStyle(),
                    onLinkClick = uriHandler::openUri,
                )
            },
        )
    }

    // Set only by a click on a row whose disabled reason is NEED_TO_UPGRADE.
    if (upgradeDialogueShown) {
        UpgradeDialogue {
            upgradeDialogueShown = false
        }
    }

    // Confirmation for switching transcription off. Only the confirm button calls
    // onSelectOption(DO_NOT_TRANSCRIBE); cancel and a dismiss request just hide the dialog, so the
    // setting stays as it was.
    if (turnOffDialogueShown) {
        AlertDialog(
            onDismissRequest = { turnOffDialogueShown = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        turnOffDialogueShown = false
                        onSelectOption(TranscriptionOption.DO_NOT_TRANSCRIBE)
                    },
                ) {
                    Text(stringResource(R.string.turn_off_confirm))
                }
            },
            dismissButton = { TextButton(onClick = { turnOffDialogueShown = false }) { Text(stringResource(R.string.turn_off_cancel)) } },
            title = {
                Text(
                    when (screenType) {
                        // Title and body both follow the same three-way split on screenType, so
                        // each source gets its own wording.
                        TranscriptionSource.CALL_RECORDING -> {
                            stringResource(R.string.turn_off_transcription_call_recordings_title)
                        }
                        TranscriptionSource.VOICEMAIL -> {
                            stringResource(R.string.turn_off_transcription_voicemails_title)
                        }
                        TranscriptionSource.AUDIO_MESSAGE -> {
                            stringResource(R.string.turn_off_transcription_audio_messages_title)
                        }
                    },
                    style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                )
            },
            text = {
                Text(
                    when (screenType) {
                        TranscriptionSource.CALL_RECORDING -> {
                            stringResource(R.string.turn_off_transcription_call_recordings_body)
                        }
                        TranscriptionSource.VOICEMAIL -> {
                            stringResource(R.string.turn_off_transcription_voicemails_body)
                        }
                        TranscriptionSource.AUDIO_MESSAGE -> {
                            stringResource(R.string.turn_off_transcription_audio_messages_body)
                        }
                    },
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
                )
            },
        )
    }

    // The dialogs above are composed before this scaffold, but AlertDialog opens its own window,
    // so they still show on top of it.
    ScaffoldWithInsets(
        modifier = Modifier.fillMaxSize().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            TopNavBar(
                title = { TranscriptionTitleContent(screenType) },
                modifier = Modifier,
                navigationIcon = { NavigationBackIcon() },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Placeholder until the first load has finished
            if (!screenState.initialized && screenState.loading) {
                // Appears only before the first load finishes. Later reloads keep the list visible
                // and rely on the progress bar at the top instead.
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                val uriHandler = SpruceUriHandlerProvider.uriHandler
                LazyColumnWithInsets(modifier = Modifier.fillMaxWidth().fillMaxSize()) {
                    // Picks the modification permissions for the current source; the same value
                    // goes to every row.
                    val permission =
                        when (screenType) {
                            TranscriptionSource.CALL_RECORDING -> screenState.callRecordingModificationPermissions
                            TranscriptionSource.VOICEMAIL -> screenState.voicemailModificationPermissions
                            TranscriptionSource.AUDIO_MESSAGE -> screenState.audioMessageModificationPermissions
                        }

                    // For non-admins the banner is the first list item, above the note and the
                    // options.
                    if (!screenState.isAdmin) {
                        item { NotAdminBanner(onNavigateToTeammates) }
                    }

                    // The note row appears only for call recordings and audio messages; the
                    // voicemail screen has none.
                    if (screenType == TranscriptionSource.CALL_RECORDING || screenType == TranscriptionSource.AUDIO_MESSAGE) {
                        item {
                            TranscriptionNoteContent(
                                screenType = screenType,
                                uriHandler = uriHandler,
                            )
                        }
                    }

                    // Only the row whose option equals this stored value is marked selected. If no
                    // item matches, no row is selected.
                    val selectedOption =
                        when (screenType) {
                            TranscriptionSource.CALL_RECORDING -> screenState.callRecordingOption
                            TranscriptionSource.VOICEMAIL -> screenState.voicemailOption
                            TranscriptionSource.AUDIO_MESSAGE -> screenState.audioMessageOption
                        }

                    // Keys are the option enum names, which stay unique because each builder makes
                    // exactly one item per option. LazyColumn throws on duplicate keys, so two
                    // items with the same option would crash. options[index].option and
                    // option.option are the same value here.
                    itemsIndexed(options, key = { index, option -> options[index].option.name }) { _, option ->
                        RadioOptionContent(
                            option = option,
                            isSelected = option.option == selectedOption,
                            screenState = screenState,
                            permission = permission,
                            onClick = {
                                when {
                                    // Checked in order: NEED_TO_UPGRADE opens the upgrade dialog
                                    // before the option is even looked at. DO_NOT_TRANSCRIBE goes
                                    // through the turn-off confirmation. Every other case calls
                                    // onSelectOption right away. Example: an admin without the
                                    // upgrade tapping summarize sees the dialog, while tapping
                                    // transcribe-only selects it directly.
                                    option.disabledReason == TranscriptionDisabledReason.NEED_TO_UPGRADE -> upgradeDialogueShown = true
                                    option.option == TranscriptionOption.DO_NOT_TRANSCRIBE -> turnOffDialogueShown = true
                                    else -> onSelectOption(option.option)
                                }
                            },
                        )
                    }
                }
            }

            // Drawn last in the Box, so it overlays the content at the top. It shows during both
            // the first load (above the placeholder) and any later reload.
            if (screenState.loading) {
                LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}
