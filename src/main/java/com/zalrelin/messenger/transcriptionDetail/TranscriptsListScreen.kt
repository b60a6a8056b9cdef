/*
 * Renders a list of audio items (call recordings, audio messages, voicemails) grouped by type,
 * each as a card with its transcription status and a view or restore action. TranscriptsListScreen
 * owns the restore-confirmation dialog state and passes a restore handler down to
 * TranscriptsListContent, which lays out the grouped lazy list and hands each item to
 * AudioItemCard. Tapping restore on a card goes back up to TranscriptsListScreen, which shows a
 * feature gate, opens the dialog or does nothing, based on the item's flags. Only the dialog's
 * confirm button calls the outer onRestoreTranscript, while view taps pass straight through to
 * onViewTranscript with the item and its generated title.
 */
package com.zalrelin.messenger.transcriptionDetail

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError
import com.zalrelin.messenger.utils.FeatureGate as FeatureGateInfo
import com.zalrelin.messenger.utils.DateFormatter.formatTimestamp
import com.zalrelin.messenger.utils.showFeatureGate

import app.theme.LazyColumnWithInsets
import app.theme.ScaffoldWithInsets as PrimaryScaffold
import app.theme.SpruceTheme as PrimaryWithScaffold

/**
 * Draws one item as an outlined card: a details section, then at most one action row chosen by the
 * error and deletion state. Both taps are only reported through the two callbacks; the card keeps
 * no state of its own.
 */
@Composable
internal fun AudioItemCard(
    transcriptTitle: String,
    audio: TranscriptsListViewModel.AudioItem,
    transcriptionError: TranscriptionError?,
    onViewTranscriptTapped: () -> Unit,
    onRestoreTranscriptTapped: () -> Unit
) {
    // The outline and the zero elevation make the card stand apart by its border alone; the 16dp
    // horizontal padding insets it from the screen edges.
    Surface(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        border = BorderStroke(1.dp, SpruceColorProvider.colors.border),
        elevation = 0.dp
    ) {
        // The outer column stacks the padded details block above the optional action row, so the
        // action row's divider runs the full card width.
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    )
            ) {
                // Detail lines turn to the danger color when the transcript is unavailable
                val detailColor = when {
                    transcriptionError != null || audio.transcriptionDeleted -> SpruceColorProvider.colors.error
                    else -> SpruceColorProvider.colors.textSecondary
                }
                // Title
                Text(
                    transcriptTitle,
                    style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                        color = when {
                            transcriptionError != null || audio.transcriptionDeleted -> SpruceColorProvider.colors.error
                            else -> SpruceColorProvider.colors.textPrimary
                        }
                    )
                )

                // The spacer sits under the title even when none of the three detail lines below
                // it are shown.
                Spacer(modifier = Modifier.height(4.dp))
                // Details (description, duration, timestamp)
                if (audio.description != null) {
                    Text(
                        audio.description,
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = detailColor)
                    )
                }
                // A zero or negative duration hides the line entirely instead of showing 0:00s.
                if (audio.durationSeconds > 0f) {
                    Text(
                        formatDuration(audio.durationSeconds),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = detailColor)
                    )
                }
                // Only call recordings show a timestamp; createdAt is divided by 1000 before it is
                // passed to formatTimestamp.
                if (audio.type == TranscriptsListViewModel.AudioType.CALL_RECORDING) {
                    Text(
                        formatTimestamp(audio.createdAt / 1000).toString(),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = detailColor)
                    )
                }

                // Error
                if (transcriptionError != null) {
                    // The when is used as an expression over the enum, so it must cover every
                    // constant; a new TranscriptionError value needs its own branch here before
                    // this compiles.
                    val errorText = when (transcriptionError) {
                        TranscriptionError.NO_SPOKEN_AUDIO -> {
                            stringResource(
                                R.string.transcription_unavailable,
                                stringResource(R.string.no_spoken_audio)
                            )
                        }

                        TranscriptionError.TIMED_OUT -> {
                            stringResource(
                                R.string.transcription_unavailable,
                                stringResource(R.string.timeout_failure)
                            )
                        }

                        // Unlike the two known reasons, this branch does not go through the
                        // transcription_unavailable template.
                        TranscriptionError.UNKNOWN__ -> {
                            stringResource(R.string.empty_string)
                        }
                    }

                    Text(
                        text = errorText,
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.error)
                    )
                }
            }

            // With a transcription error no action row is drawn at all, even when the transcript
            // is also marked deleted.
            if (transcriptionError == null) {
                // Transcript actions
                if (audio.transcriptionDeleted) {
                    // allowShowRestore only decides whether the restore link is shown. Whether
                    // the dialog actually opens is decided separately, by allowRestoreFeatureGate
                    // and allowRestore in TranscriptsListScreen.
                    if (audio.allowShowRestore) {
                        val restoreTranscriptText = stringResource(R.string.restore_transcript)
                        // Each action row starts with a divider that separates it from the details
                        // block above.
                        Divider()
                        Text(
                            restoreTranscriptText,
                            modifier = Modifier
                                .clickable(onClick = { onRestoreTranscriptTapped() })
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 12.dp
                                ),
                            style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.primary)
                        )
                    } else {
                        // Not allowed to restore, show error message
                        val transcriptDeletedText = stringResource(R.string.transcript_deleted)
                        Divider()
                        Text(
                            transcriptDeletedText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 12.dp
                                ),
                            style = SpruceTextStyleProvider.textStyle.labelMedium.copy(
                                color = SpruceColorProvider.colors.error,
                                fontStyle = FontStyle.Italic
                            )
                        )
                    }
                } else {
                    val viewTranscriptText = stringResource(R.string.view_transcript)
                    Divider()
                    Text(
                        viewTranscriptText,
                        modifier = Modifier
                            .clickable(onClick = { onViewTranscriptTapped() })
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp
                            ),
                        style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.primary)
                    )
                }
            }
        }
    }
}

/**
 * Lays out the scaffold and the grouped lazy list, and builds each item's numbered title before
 * passing it to the card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TranscriptsListContent(
    screenState: TranscriptsListViewModel.ScreenState,
    onViewTranscriptTapped: (TranscriptsListViewModel.AudioItem, String) -> Unit,
    onRestoreTranscriptTapped: (TranscriptsListViewModel.AudioItem) -> Unit
) {
    val scaffoldState = rememberScaffoldState()

    // The bottom bar holds no content, so it only reserves a padded strip in the background color;
    // the content padding below keeps the list clear of it.
    PrimaryScaffold(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = scaffoldState,
        bottomBar = {
            BottomAppBar(
                backgroundColor = SpruceColorProvider.colors.background,
                contentPadding = PaddingValues(
                    vertical = 12.dp,
                    horizontal = 16.dp
                ),
                elevation = 0.dp
            ) {
            }
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .padding(padding)
            ) {
                // The list is shown once the state is initialized, or whenever nothing is loading;
                // the centered loading text appears only while loading before the first
                // initialization.
                if (screenState.initialized || !screenState.loading) {
                    LazyColumnWithInsets(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        // groupBy keeps the order in which each type first appears and the
                        // original order within each group, and each group is emitted as a sticky
                        // header followed by its items. For example, audios [CALL_RECORDING a,
                        // VOICEMAIL b, CALL_RECORDING c] give a recordings header with a and c,
                        // then a voicemail header with b.
                        screenState.audios.groupBy(TranscriptsListViewModel.AudioItem::type)
                            .forEach { (audioType, items) ->
                                stickyHeader {
                                    TranscriptTypeHeader(audioType)
                                }

                                // attachmentId is the lazy-list key, and keys must be unique
                                // across the whole list, including across groups; a repeated id
                                // makes the lazy list throw.
                                itemsIndexed(
                                    items = items,
                                    key = { _, recording -> recording.attachmentId }
                                ) { index, item ->
                                    val title = when (item.type) {
                                        // index counts within the type group, not the whole list,
                                        // so in the example above a is Recording 1, c is Recording
                                        // 2 and b is Voicemail 1.
                                        TranscriptsListViewModel.AudioType.CALL_RECORDING -> stringResource(R.string.recording_number, index + 1)
                                        TranscriptsListViewModel.AudioType.AUDIO_MESSAGE -> stringResource(R.string.audio_message_number, index + 1)
                                        TranscriptsListViewModel.AudioType.VOICEMAIL -> stringResource(R.string.voicemail_number, index + 1)
                                    }
                                    AudioItemCard(
                                        title,
                                        item,
                                        item.error,
                                        { onViewTranscriptTapped(item, title) },
                                        { onRestoreTranscriptTapped(item) }
                                    )
                                }
                            }

                        // A 4dp blank sticky entry is added after all groups.
                        stickyHeader {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(4.dp)
                            )
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(stringResource(R.string.loading))
                    }
                }

                // The progress bar overlays the top of the box whenever loading is true, including
                // over an already shown list while it refreshes.
                if (screenState.loading) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                    )
                }
            }
        }
    )
}

/**
 * Public entry point: applies the theme, holds the dialog state and decides what a restore tap
 * does before anything reaches onRestoreTranscript.
 */
@Composable
fun TranscriptsListScreen(
    screenState: TranscriptsListViewModel.ScreenState,
    onViewTranscript: (TranscriptsListViewModel.AudioItem, String) -> Unit,
    onRestoreTranscript: (TranscriptsListViewModel.AudioItem) -> Unit
) {
    PrimaryWithScaffold {
        val context = LocalContext.current
        // Holds the item waiting for confirmation; it is set right before the dialog opens, so
        // confirm acts on the item that was tapped.
        val selectedState = remember { mutableStateOf<TranscriptsListViewModel.AudioItem?>(null) }
        // The dialog is drawn only while this flag is true; every exit path sets it back to false.
        val showRestoreDialog = remember { mutableStateOf(false) }
        if (showRestoreDialog.value) {
            // Dismissing by tapping outside closes the dialog but leaves selectedState set; the
            // next restore tap replaces it before the dialog reopens.
            AlertDialog(onDismissRequest = { showRestoreDialog.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        selectedState.value?.let { onRestoreTranscript(it) }
                        showRestoreDialog.value = false
                    }) {
                        Text(stringResource(R.string.restore_transcript))
                    }
                },
                dismissButton = {
                    val cancelText = stringResource(R.string.cancel)
                    TextButton(onClick = {
                        showRestoreDialog.value = false
                        selectedState.value = null
                    }) {
                        Text(cancelText)
                    }
                },
                title = {
                    val restoreTranscriptText = stringResource(R.string.restore_transcript_title)
                    Text(
                        text = restoreTranscriptText,
                        style = SpruceTextStyleProvider.textStyle.titleLarge,
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                    )
                },
                text = {
                    val dialogContentText = stringResource(R.string.restore_transcript_description)
                    Text(dialogContentText)
                }
            )
        }

        // The view callback passes through unchanged, while the restore callback is wrapped so
        // that a card tap never calls onRestoreTranscript directly.
        TranscriptsListContent(
            screenState,
            onViewTranscript,
            { audioItem ->
                val error = audioItem.allowRestoreFeatureGate
                // A non-null feature gate wins over allowRestore: the gate is shown and the dialog
                // is not opened. With no gate and allowRestore false, the tap does nothing.
                if (error != null) {
                    showFeatureGate(
                        context,
                        FeatureGateInfo(
                            error.title,
                            error.message,
                            error.messageMarkup,
                            error.buttonTitle,
                            error.buttonURL
                        )
                    )
                } else if (audioItem.allowRestore) {
                    // Store the item first, then raise the flag, so the dialog's confirm button
                    // reads the right selection.
                    selectedState.value = audioItem
                    showRestoreDialog.value = true
                }
            }
        )
    }
}

/**
 * Splits a duration into whole hours, minutes and seconds, dropping any fraction first. For
 * example, 3725.9 becomes 3725, which gives 1 hour, 2 minutes and 5 seconds, so the result is
 * "1:02:05".
 */
fun formatDuration(durationSeconds: Float): String {
    val hours = durationSeconds.toInt() / 3600
    val minutes = (durationSeconds.toInt() % 3600) / 60
    // The modulo by 60 on the full total gives the same result as taking it on the remainder after
    // hours, because 3600 is a multiple of 60.
    val seconds = (durationSeconds.toInt() % 60)

    // Only the hour form omits the trailing "s". For example, 125 gives "2:05s" and 42.7 gives
    // "0:42s". Minutes are zero-padded only in the hour form.
    return when {
        hours > 0 -> "$hours:${minutes.toString().padStart(2, '0')}:${
            seconds.toString().padStart(2, '0')
        }"

        minutes > 0 -> "$minutes:${seconds.toString().padStart(2, '0')}s"
        else -> "0:${seconds.toString().padStart(2, '0')}s"
    }
}
