/*
 * Renders the AI transcription settings screen in Jetpack Compose from a view model ScreenState.
 * The public screen wraps the internal content in SpruceTheme and routes error acknowledgement to
 * the view model. The content stacks up to three dialogs (error, upgrade, feature disabled) over a
 * scaffold that shows either a loading placeholder or a list of setting items, with a progress bar
 * drawn on top while loading. The upgrade dialog's visibility is local state handed to each
 * setting item. Helper functions map each TranscriptionOption to titles and descriptions, and a
 * shared card shows a title and either an edit or an upgrade action.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.BasicCard as SpruceCard
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import app.theme.LazyColumnWithInsets
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTheme

@Composable
internal fun AiTranscriptionSettingsContent(
    screenState: AiTranscriptionViewModel.ScreenState,
    onErrorShown: () -> Unit,
    onEditVoicemails: () -> Unit,
    onEditCallRecordings: () -> Unit,
    onEditAudioMessages: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Remembered so the scaffold keeps its state across recompositions; it is passed to
    // SpruceScaffold below.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Kept as local UI state rather than in ScreenState, so it survives recomposition but resets
    // when this composable leaves the composition.
    val showUpgradeDialog = remember { mutableStateOf(false) }

    // The dialog is composed whenever error is non-null, so it keeps reappearing until the
    // caller's state stops carrying the error; dismissing it and tapping OK both go through
    // onErrorShown.
    screenState.error?.let { error ->
        val dismissError = { onErrorShown() }
        // Read once here so that links inside the mapped error message open through the app's URI
        // handler.
        val linkOpener = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = dismissError,
            confirmButton = {
                TextButton(onClick = dismissError) {
                    Text(text = stringResource(R.string.ok))
                }
            },
            text = {
                LinkableText(
                    text = ErrorMapper.getErrorMessage(context, error),
                    textStyle = getNormalTextStyle(),
                    onLinkClick = { linkOpener.openUri(it) },
                )
            },
        )
    }

    // The setting items set this flag to open the dialog; dismissing it writes false back to the
    // same state object.
    if (showUpgradeDialog.value) {
        UpgradeDialogue(
            onDismiss = { showUpgradeDialog.value = false },
        )
    }

    // Dismissing this dialog and tapping OK both navigate back, so the user cannot stay on the
    // screen after closing it; the list is still composed behind it.
    if (screenState.aiTranscriptionFeatureDisabledForOrg) {
        AlertDialog(
            onDismissRequest = onNavigateBack,
            confirmButton = {
                TextButton(onClick = onNavigateBack) {
                    Text(text = stringResource(R.string.ok))
                }
            },
            title = {
                Text(text = stringResource(R.string.ai_transcription))
            },
            text = {
                Text(text = stringResource(R.string.transcription_feature_not_enabled_message))
            },
        )
    }

    SpruceScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.ai_transcription)) })
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Full-screen loading text only while nothing has been loaded yet
            if (!screenState.initialized && screenState.loading) {
                // For example, initialized=false with loading=true shows only this text, while
                // initialized=true with loading=true falls to the list branch and also gets the
                // progress bar below.
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = stringResource(R.string.loading))
                }
            } else {
                // A second read of the provider, used by the description item for its links.
                val linkOpener = SpruceUriHandlerProvider.uriHandler
                LazyColumnWithInsets(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                    // Each item factory returns a function that is invoked with this item's
                    // LazyItemScope as its receiver.
                    item { AiTranscriptionDescriptionItem(linkOpener)(this) }
                    // Each setting item receives the full screen state, its own edit callback and
                    // the shared upgrade flag.
                    item { VoicemailsSettingItem(screenState, onEditVoicemails, showUpgradeDialog)(this) }
                    item { CallRecordingsSettingItem(screenState, onEditCallRecordings, showUpgradeDialog)(this) }
                    item { AudioMessagesSettingItem(screenState, onEditAudioMessages, showUpgradeDialog)(this) }
                    // A fixed reminder text closes the list and does not depend on screen state.
                    item {
                        Text(
                            text = stringResource(R.string.reminder_legal_obligation_message),
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                }
            }

            // Drawn after the content inside the same Box, so it overlays the top edge; this
            // covers the first load and any later reload while the list stays visible.
            if (screenState.loading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                )
            }
        }
    }
}

/**
 * Public entry point: it applies the theme and adapts the view model into the callbacks that the
 * internal content expects.
 */
@Composable
fun AiTranscriptionSettingsScreen(
    screenState: AiTranscriptionViewModel.ScreenState,
    viewModel: AiTranscriptionViewModel,
    onEditVoicemails: () -> Unit,
    onEditCallRecordings: () -> Unit,
    onEditAudioMessages: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    SpruceTheme {
        AiTranscriptionSettingsContent(
            screenState = screenState,
            onErrorShown = ErrorShownFunction(viewModel),
            onEditVoicemails = onEditVoicemails,
            onEditCallRecordings = onEditCallRecordings,
            onEditAudioMessages = onEditAudioMessages,
            onNavigateBack = onNavigateBack,
        )
    }
}

/**
 * Used as an expression, so the when must cover every TranscriptionOption; adding a new enum value
 * stops compilation here and in the five helpers below until a string is mapped.
 */
@Composable
internal fun getVoicemailTitle(option: TranscriptionOption): String = when (option) {
    TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE -> stringResource(R.string.summarize_and_transcribe_voicemails)
    TranscriptionOption.TRANSCRIBE_ONLY -> stringResource(R.string.transcribe_voicemails)
    TranscriptionOption.DO_NOT_TRANSCRIBE -> stringResource(R.string.do_not_summarize_or_transcribe_voicemails)
}

/**
 * Gives the voicemail description for each option, in the same three-way mapping as the title.
 */
@Composable
internal fun getVoicemailDescription(option: TranscriptionOption): String = when (option) {
    TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE -> stringResource(R.string.summarize_and_transcribe_voicemails_description)
    TranscriptionOption.TRANSCRIBE_ONLY -> stringResource(R.string.transcribe_voicemails_description)
    TranscriptionOption.DO_NOT_TRANSCRIBE -> stringResource(R.string.do_not_summarize_or_transcribe_voicemails_description)
}

/**
 * Call recordings use their own string resources for the three options, in the same pattern.
 */
@Composable
internal fun getCallRecordingTitle(option: TranscriptionOption): String = when (option) {
    TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE -> stringResource(R.string.summarize_and_transcribe_call_recordings)
    TranscriptionOption.TRANSCRIBE_ONLY -> stringResource(R.string.transcribe_call_recordings)
    TranscriptionOption.DO_NOT_TRANSCRIBE -> stringResource(R.string.do_not_summarize_or_transcribe_call_recordings)
}

/**
 * Gives the call-recording description for each option.
 */
@Composable
internal fun getCallRecordingDescription(option: TranscriptionOption): String = when (option) {
    TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE -> stringResource(R.string.summarize_and_transcribe_call_recordings_description)
    TranscriptionOption.TRANSCRIBE_ONLY -> stringResource(R.string.transcribe_call_recordings_description)
    TranscriptionOption.DO_NOT_TRANSCRIBE -> stringResource(R.string.do_not_summarize_or_transcribe_call_recordings_description)
}

/**
 * Audio messages follow the same three-way mapping with their own resources.
 */
@Composable
internal fun getAudioMessageTitle(option: TranscriptionOption): String = when (option) {
    TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE -> stringResource(R.string.summarize_and_transcribe_audio_messages)
    TranscriptionOption.TRANSCRIBE_ONLY -> stringResource(R.string.transcribe_audio_messages)
    TranscriptionOption.DO_NOT_TRANSCRIBE -> stringResource(R.string.do_not_summarize_or_transcribe_audio_messages)
}

/**
 * Gives the audio-message description for each option.
 */
@Composable
internal fun getAudioMessageDescription(option: TranscriptionOption): String = when (option) {
    TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE -> stringResource(R.string.summarize_and_transcribe_audio_messages_description)
    TranscriptionOption.TRANSCRIBE_ONLY -> stringResource(R.string.transcribe_audio_messages_description)
    TranscriptionOption.DO_NOT_TRANSCRIBE -> stringResource(R.string.do_not_summarize_or_transcribe_audio_messages_description)
}

/**
 * The card is laid out as a padded title block, a divider and one full-width clickable action row;
 * description defaults to null for callers that only show a title.
 */
@Composable
internal fun TranscriptionSettingsCard(
    title: String,
    description: String? = null,
    onEdit: () -> Unit,
    showUpgrade: Boolean,
    onUpgrade: () -> Unit,
) {
    SpruceCard {
        Column {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = title,
                    style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary),
                )
                // A null description skips both the spacer and the text, so the title block then
                // has no trailing 4dp gap.
                description?.let {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = description,
                        style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary),
                    )
                }
            }
            // Separates the informational block from the action row.
            Divider()
            // Only one action row is ever composed: when showUpgrade is true, onEdit cannot be
            // reached from this card, and when it is false, onUpgrade cannot be reached.
            if (showUpgrade) {
                // Modifier order matters here: clickable comes before padding, so the whole padded
                // row is the tap target.
                Column(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onUpgrade)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(R.string.upgrade_to_communicator),
                        style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary),
                    )
                }
            } else {
                // Built the same way as the upgrade row, so the two variants have the same size
                // and tap area.
                Column(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onEdit)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(R.string.edit),
                        style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary),
                    )
                }
            }
        }
    }
}
