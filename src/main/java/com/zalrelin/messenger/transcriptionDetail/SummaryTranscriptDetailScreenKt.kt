/*
 * Renders the detail screen for one recorded audio item: the audio player, an optional AI summary,
 * the transcript, and a delete or restore action. SummaryTranscriptDetailScreen owns the dialog
 * and in-progress flags and builds the onDelete and onRestore handlers.
 * SummaryTranscriptDetailContent draws the layout and calls those handlers when a row is tapped. A
 * tap first checks for a feature gate, then stores the button metadata so a confirmation dialog
 * appears. ConfirmActionContent receives the delete and restore flags, and while either flag is
 * true a LaunchedEffect runs the matching delete or restore effect.
 */
package com.zalrelin.messenger.transcriptionDetail

import android.content.ClipData
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.ConfirmableButtonMetadata
import com.zalrelin.messenger.notificationSettings.ListDivider
import com.zalrelin.messenger.ui.compose.AudioFile
import com.zalrelin.messenger.ui.compose.AudioPlayerCard
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.FeatureGate as FeatureGate2
import com.zalrelin.messenger.utils.LinkableText as MarkupText
import com.zalrelin.messenger.utils.getNormalTextStyle as markupTextStyle
import com.zalrelin.messenger.utils.parseAsHtmlAndLinkify as rememberAnnotatedMarkup
import com.zalrelin.messenger.utils.showFeatureGate
import app.error.display.ErrorMapper
import app.theme.SpruceTopAppBar as RoundedTopBar
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider

@Composable
fun SummaryTranscriptDetailScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    isLoading: Boolean = false,
    onRateTranscript: (id: String) -> Unit,
    onRateAiSummary: (id: String) -> Unit,
    onDeleted: () -> Unit,
    onRestored: () -> Unit,
    onIgnoreText: (String) -> Unit = {},
) {
    SpruceTheme {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
        // Set while a delete is running, and read by both tap handlers to block a second action.
        // It uses rememberSaveable, so it survives recreation of the activity and the effect below
        // starts again.
        val showConfirmForDelete = rememberSaveable { mutableStateOf(false) }
        // Wrapping onDeleted lets the long-running effect call the latest callback passed by the
        // caller, without restarting when a recomposition supplies a new lambda.
        val onDeletedSnapshot = rememberUpdatedState(onDeleted)
        if (showConfirmForDelete.value) {
            // The effect only exists while the flag is true. When the flag turns false it leaves
            // composition and Compose cancels it. It also restarts whenever screenState or the
            // lifecycle object changes while the flag is still set.
            LaunchedEffect(
                screenState,
                lifecycleOwner,
                DeleteTranscriptEffect(lifecycleOwner, screenState, showConfirmForDelete, onDeletedSnapshot),
            )
        }

        val showConfirmForRestore = rememberSaveable { mutableStateOf(false) }
        if (showConfirmForRestore.value) {
            LaunchedEffect(
                screenState,
                lifecycleOwner,
                RestoreTranscriptEffect(lifecycleOwner, screenState, onRestored, showConfirmForRestore),
            )
        }
        // Holds the pending confirmation as metadata paired with true for delete or false for
        // restore, and null when no dialog is pending. It uses plain remember, so unlike the two
        // flags it does not survive recreation.
        val showConfirmAction = remember { mutableStateOf<Pair<ConfirmableButtonMetadata, Boolean>?>(null) }
        val showConfirmAction1 = showConfirmAction.value
        if (showConfirmAction1 != null) {
            val (metadata, isDeleteAction) = showConfirmAction1
            val title = metadata.confirmationTitle
            val message = metadata.confirmationMessage
            val buttonText = metadata.confirmationButtonText
            // The dialog is drawn only when the title, message and button text are all present. If
            // any one of them is null, nothing is shown for the pending action.
            if (title != null && message != null && buttonText != null) {
                AlertDialog(
                    onDismissRequest = {
                        showConfirmAction.value = null
                    },
                    confirmButton =
                        ConfirmActionContent(
                            screenState,
                            isDeleteAction,
                            viewModel,
                            showConfirmAction,
                            showConfirmForDelete,
                            showConfirmForRestore,
                            buttonText,
                        ),
                    dismissButton = ConfirmDismissContent(showConfirmAction),
                    title = BodyTextContent(title),
                    text = CaptionTextContent(message),
                )
            }
        }
        // The delete and restore lambdas ignore the id that the row passes in. They read the
        // transcription from screenState instead.
        SummaryTranscriptDetailContent(
            screenState,
            ErrorShownFunction(viewModel),
            onRateTranscript,
            onRateAiSummary,
            onDelete@{ _: String ->
                // Ignore taps while a delete or restore is already running
                if (showConfirmForDelete.value || showConfirmForRestore.value) return@onDelete
                // With no transcription there is nothing to act on, so the tap does nothing.
                val transcription = screenState.aiTranscription ?: return@onDelete
                val featureGate = transcription.allowDeleteFeatureGate
                // A feature gate takes priority over allowDelete. When one is set, the gate is
                // shown and no confirmation follows. A null message or button title is passed on
                // as an empty string.
                if (featureGate != null) {
                    showFeatureGate(
                        context,
                        FeatureGate2(
                            featureGate.title,
                            featureGate.message ?: "",
                            featureGate.messageMarkup,
                            featureGate.buttonTitle ?: "",
                            featureGate.buttonURL,
                        ),
                    )
                    return@onDelete
                }
                // The tap also does nothing when deletion is disallowed or when there is no
                // metadata to build the dialog from.
                if (!transcription.allowDelete) return@onDelete
                val deleteButtonMetadata = transcription.deleteButtonMetadata ?: return@onDelete
                // Setting the pair triggers a recomposition that shows the AlertDialog above, with
                // isDeleteAction set to true.
                showConfirmAction.value = deleteButtonMetadata to true
            },
            onRestore@{ _: String ->
                // Ignore taps while a delete or restore is already running
                if (showConfirmForRestore.value || showConfirmForDelete.value) return@onRestore
                val transcription = screenState.aiTranscription ?: return@onRestore
                val featureGate = transcription.allowRestoreFeatureGate
                // This mirrors the delete path: a restore gate is shown instead of the
                // confirmation.
                if (featureGate != null) {
                    showFeatureGate(
                        context,
                        FeatureGate2(
                            featureGate.title,
                            featureGate.message ?: "",
                            featureGate.messageMarkup,
                            featureGate.buttonTitle ?: "",
                            featureGate.buttonURL,
                        ),
                    )
                    return@onRestore
                }
                if (!transcription.allowRestore) return@onRestore
                val restoreButtonMetadata = transcription.restoreButtonMetadata ?: return@onRestore
                // Here false marks the pending dialog as a restore, so ConfirmActionContent can
                // tell the two actions apart.
                showConfirmAction.value = restoreButtonMetadata to false
            },
            onIgnoreText,
            isLoading,
        )
    }
}

@Composable
private fun SummaryTranscriptDetailContent(
    screenState: ViewModel.ScreenState,
    onErrorDismiss: () -> Unit,
    onRateTranscript: (id: String) -> Unit,
    onRateAiSummary: (id: String) -> Unit,
    onDelete: (id: String) -> Unit,
    onRestore: (id: String) -> Unit,
    onIgnoreText: (String) -> Unit = {},
    isLoading: Boolean = false,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val error = screenState.error
    // Any non-null error shows a modal dialog. Both the OK button and dismissing the dialog call
    // onErrorDismiss, which comes from ErrorShownFunction(viewModel). Links in the mapped message
    // open through the shared URI handler.
    if (error != null) {
        val onDismiss = { onErrorDismiss() }
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            text = {
                MarkupText(
                    ErrorMapper.getErrorMessage(context, error),
                    textStyle = markupTextStyle(),
                    onLinkClick = { uriHandler.openUri(it) },
                )
            },
        )
    }
    SpruceScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            RoundedTopBar(TranscriptTitleComposable(screenState), Modifier, {})
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The bare loading text replaces the content only on the first load. Once initialized
            // is true, later loads keep the content on screen and show just the top progress bar.
            // If loading is false and initialized is false, the content branch is drawn.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = stringResource(R.string.loading))
                }
            } else {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    // A null type falls back to AUDIO_MESSAGE. The download callback is
                    // onIgnoreText from the caller, which defaults to a no-op.
                    AudioMessageSection(
                        screenState.type ?: TranscriptsListViewModel.AudioType.AUDIO_MESSAGE,
                        screenState.audioFile,
                        onIgnoreText,
                        isLoading,
                        screenState.recordingMetadata,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The summary section appears only when the summarization has preview markup,
                    // and it starts collapsed.
                    val displayMarkup = screenState.aiTranscription?.summarization?.previewMarkup
                    if (displayMarkup != null) {
                        ListDivider()
                        val markupString = rememberAnnotatedMarkup(displayMarkup)
                        // The deleted flag is passed as isExpandable, which hides the rate and
                        // copy buttons when it is true, and a null value counts as false. The
                        // onCopy slot is tied to the rate button, so here it rates the summary by
                        // its job ID, and does nothing if that ID is null.
                        DataSection(
                            isExpandable = screenState.aiTranscription?.summarization?.deleted ?: false,
                            markup = markupString,
                            onCopy = {
                                screenState.aiTranscription?.summarization?.summarizationJobID?.let {
                                    onRateAiSummary(it)
                                }
                            },
                            title = stringResource(R.string.ai_summary),
                            expandableLabel = stringResource(R.string.rate_ai_summary),
                            feedbackMessage = R.string.ai_summary_copied_clipboard,
                        )
                    }
                    // The transcript section appears only when the transcription has preview
                    // markup, and unlike the summary it starts expanded.
                    val transcript = screenState.aiTranscription?.previewMarkup
                    if (transcript != null) {
                        ListDivider()
                        val markupString = rememberAnnotatedMarkup(transcript)
                        // The !! is reached only after aiTranscription?.previewMarkup was
                        // non-null. As above, a deleted transcript hides the rate and copy
                        // buttons, and onCopy sends the transcription job ID to onRateTranscript.
                        DataSection(
                            isExpandable = screenState.aiTranscription!!.deleted,
                            markup = markupString,
                            onCopy = {
                                screenState.aiTranscription?.transcriptionJobID?.let {
                                    onRateTranscript(it)
                                }
                            },
                            isExpanded = true,
                            title = stringResource(R.string.transcript),
                            expandableLabel = stringResource(R.string.rate_transcript),
                            feedbackMessage = R.string.transcript_copied_clipboard,
                        )
                    }
                    ListDivider()
                    Text(
                        text = stringResource(R.string.transcript_details_footer),
                        modifier = Modifier.padding(16.dp, 8.dp),
                        style =
                            SpruceTextStyleProvider.textStyle.bodyLarge
                                .copy(color = SpruceColorProvider.colors.textPrimary),
                    )
                    // This row needs allowShowDelete to be true and the transcription not deleted,
                    // while the restore row below needs it deleted. So at most one of the two rows
                    // appears.
                    if (screenState.aiTranscription?.allowShowDelete == true && !screenState.aiTranscription.deleted) {
                        val deleteMetadata = screenState.aiTranscription.deleteButtonMetadata
                        ListDivider()
                        Row(
                            modifier =
                                Modifier
                                    .clickable {
                                        // The tap goes through the screen's onDelete, where
                                        // feature gating and confirmation happen. A null job ID
                                        // makes the tap do nothing.
                                        screenState.aiTranscription?.transcriptionJobID?.let { onDelete(it) }
                                    }.heightIn(min = 54.dp)
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Uses the server-supplied button text when the metadata provides it,
                            // and otherwise the local delete string.
                            Text(
                                text = deleteMetadata?.buttonText ?: stringResource(R.string.delete_transcript),
                                modifier = Modifier,
                                style =
                                    SpruceTextStyleProvider.textStyle.bodyLarge
                                        .copy(color = SpruceColorProvider.colors.error),
                            )
                        }
                    }
                    // The restore row shows only for a deleted transcription with allowShowRestore
                    // set. Its tap follows the same path as delete, through onRestore.
                    if (screenState.aiTranscription?.allowShowRestore == true && screenState.aiTranscription.deleted) {
                        val restoreMetadata = screenState.aiTranscription.restoreButtonMetadata
                        ListDivider()
                        Row(
                            modifier =
                                Modifier
                                    .clickable {
                                        screenState.aiTranscription?.transcriptionJobID?.let { onRestore(it) }
                                    }.heightIn(min = 54.dp)
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Falls back to the local restore string when there is no restore
                            // metadata or button text.
                            Text(
                                text = restoreMetadata?.buttonText ?: stringResource(R.string.restore_transcript),
                                modifier = Modifier,
                                style =
                                    SpruceTextStyleProvider.textStyle.bodyLarge
                                        .copy(color = SpruceColorProvider.colors.success),
                            )
                        }
                    }
                    Divider()
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
            // Drawn last in the Box, so it overlays the top edge of whichever branch is shown,
            // including the first-load text.
            if (screenState.loading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                )
            }
        }
    }
}

@Composable
private fun AudioMessageSection(
    audioType: TranscriptsListViewModel.AudioType,
    audioFile: AudioFile?,
    onAudioClick: (url: String) -> Unit = {},
    isLoading: Boolean = false,
    recordingMetadata: ViewModel.RecordingMetadata? = null,
) {
    Column {
        // The when has no else branch, so it must cover every AudioType value to compile.
        Text(
            text =
                stringResource(
                    when (audioType) {
                        TranscriptsListViewModel.AudioType.AUDIO_MESSAGE -> R.string.audio_message
                        TranscriptsListViewModel.AudioType.VOICEMAIL -> R.string.voicemail
                        TranscriptsListViewModel.AudioType.CALL_RECORDING -> R.string.call_recording
                    },
                ),
            modifier = Modifier.padding(horizontal = 16.dp),
            style =
                SpruceTextStyleProvider.textStyle.titleMedium
                    .copy(color = SpruceColorProvider.colors.textSecondary),
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Recording details appear only for call recordings, and only when both the audio file and
        // the recording metadata are available.
        if (audioType == TranscriptsListViewModel.AudioType.CALL_RECORDING &&
            audioFile != null &&
            recordingMetadata != null
        ) {
            Text(
                text = recordingMetadata.title,
                modifier = Modifier.padding(horizontal = 16.dp),
                style =
                    SpruceTextStyleProvider.textStyle.bodyLarge
                        .copy(color = SpruceColorProvider.colors.textPrimary),
            )
            // A zero or negative duration skips the duration line. The value is divided by 1000
            // before formatting, so 90000 becomes 90.
            if (audioFile.durationMillis > 0f) {
                Text(
                    text = formatDuration(audioFile.durationMillis / 1000),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style =
                        SpruceTextStyleProvider.textStyle.bodyLarge
                            .copy(color = SpruceColorProvider.colors.textPrimary),
                )
            }
            // The start timestamp is also divided by 1000 before DateFormatter.formatTimestamp
            // receives it, so 5000 becomes 5.
            Text(
                text =
                    DateFormatter
                        .formatTimestamp(
                            recordingMetadata.recordingStartedTimestamp / 1000,
                        ).toString(),
                modifier = Modifier.padding(horizontal = 16.dp),
                style =
                    SpruceTextStyleProvider.textStyle.bodyLarge
                        .copy(color = SpruceColorProvider.colors.textPrimary),
            )
        }
        // While the audio file is still null, a progress bar takes the player's place. Once the
        // file arrives, the player card shows with isLoading as its downloading state.
        if (audioFile == null) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else {
            Spacer(modifier = Modifier.height(12.dp))
            AudioPlayerCard(
                audioFile = audioFile,
                modifier = Modifier.padding(horizontal = 16.dp),
                isDownloading = isLoading,
                onDownloadClick = { onAudioClick(audioFile.url) },
            )
        }
    }
}

@Composable
private fun DataSection(
    isExpandable: Boolean,
    markup: AnnotatedString,
    onCopy: () -> Unit,
    isExpanded: Boolean = false,
    title: String,
    expandableLabel: String,
    @StringRes feedbackMessage: Int,
) {
    // The initial value is read only once. A later change to isExpanded from the caller does not
    // reset a section the user has already toggled.
    var expanded by remember { mutableStateOf(isExpanded) }
    Column {
        // The whole header row toggles the section, not just the arrow icon.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded }
                    .padding(16.dp, 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = title,
                style =
                    SpruceTextStyleProvider.textStyle.titleMedium
                        .copy(color = SpruceColorProvider.colors.textSecondary),
            )
            // The arrow points up when the section is open, and its content description switches
            // to match for accessibility.
            Icon(
                painter =
                    if (expanded) {
                        painterResource(R.drawable.list_arrow_up)
                    } else {
                        painterResource(R.drawable.list_arrow_down)
                    },
                contentDescription = if (expanded) "Collapse" else "Expand",
                modifier = Modifier.size(24.dp),
                tint = SpruceColorProvider.colors.iconTint,
            )
        }
        // Collapsing animates the action buttons and the text out together.
        AnimatedVisibility(visible = expanded) {
            Column {
                // The buttons appear only when isExpandable is false. Callers pass the deleted
                // flag here, so deleted content shows text only.
                if (!isExpandable) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The first button shows expandableLabel and runs onCopy, which callers
                        // use for rating. Clip comes before clickable, so the ripple stays inside
                        // the rounded corners.
                        Box(
                            modifier =
                                Modifier
                                    .height(36.dp)
                                    .background(
                                        SpruceColorProvider.colors.border,
                                        RoundedCornerShape(8.dp),
                                    ).clip(RoundedCornerShape(8.dp))
                                    .clickable(onClick = onCopy)
                                    .padding(start = 16.dp, end = 16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = expandableLabel,
                                style =
                                    SpruceTextStyleProvider.textStyle.titleSmall
                                        .copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                        }
                        val view = LocalView.current
                        Box(
                            modifier =
                                Modifier
                                    .height(36.dp)
                                    .background(
                                        SpruceColorProvider.colors.border,
                                        RoundedCornerShape(8.dp),
                                    ).clip(RoundedCornerShape(8.dp))
                                    .clickable {
                                        // Only the plain text of the markup is copied, so styling
                                        // and link annotations are dropped. The section title
                                        // serves as the clip label, and feedbackMessage is the
                                        // string resource handed to ClipboardHelper along with the
                                        // current view.
                                        val clipData = ClipData.newPlainText(title, markup.text)
                                        val params = ClipboardHelper.ClipboardParams(view, feedbackMessage)
                                        ClipboardHelper(view.context).copy(clipData, params, true)
                                    }.padding(start = 16.dp, end = 16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(R.string.copy),
                                style =
                                    SpruceTextStyleProvider.textStyle.titleSmall
                                        .copy(color = SpruceColorProvider.colors.textSecondary),
                            )
                        }
                    }
                }
                // ContentOrLtr takes the text direction from the content itself and falls back to
                // left-to-right, so right-to-left transcripts lay out correctly.
                Text(
                    text = markup,
                    modifier =
                        Modifier
                            .padding(16.dp),
                    style =
                        SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                            color = SpruceColorProvider.colors.textSecondary,
                            textDirection = TextDirection.ContentOrLtr,
                        ),
                )
            }
        }
    }
}
