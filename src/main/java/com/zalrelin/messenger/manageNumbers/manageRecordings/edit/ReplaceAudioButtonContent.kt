/*
 * Offers a Replace audio button that opens a bottom-sheet dialog with two choices: record new
 * audio or upload an audio file. Recording pauses playback and opens the Compose modal sheet
 * supplied as sheetState. Uploading builds a picker intent limited to audio MIME types and hands
 * it to the pickAudioFile launcher. The caller owns all the state: player, sheet, allowed MIME
 * types, launcher and coroutine scope. These functions only pass it along on each tap.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.theme.SpruceColorProvider
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.TextItem
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.MimeTypeMatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun showReplaceAudioSheet(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    mediaPlayerState: MediaPlayerState,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    mimeTypes: MutableState<List<String>>,
    pickAudioFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // The order of these labels fixes the indices matched in buildReplaceAudioSheet: 0 records and
    // 1 uploads. Reordering the list swaps the actions.
    val items = listOf(
        context.getString(R.string.record_audio),
        context.getString(R.string.upload_audio_file),
    )
    MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        buildReplaceAudioSheet(
            context,
            items,
            lifecycleOwner,
            mediaPlayerState,
            scope,
            sheetState,
            mimeTypes,
            pickAudioFile,
        )
    }
}

@Suppress("LongParameterList")
private fun MaterialDialog.buildReplaceAudioSheet(
    context: Context,
    items: List<CharSequence>,
    lifecycleOwner: LifecycleOwner,
    mediaPlayerState: MediaPlayerState,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    mimeTypes: MutableState<List<String>>,
    pickAudioFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    title(R.string.replace_audio)
    listItems(
        items = items,
    ) { _, index, _ ->
        when (index) {
            // Playback is paused before the recording sheet opens. sheetState.show() is a suspend
            // call, so it runs in the supplied scope.
            0 -> {
                mediaPlayerState.pause()
                scope.launch { sheetState.show() }
            }

            1 -> {
                val intent = MediaBrokerActivity.createVideoIntent(
                    context,
                    300,
                    -1L,
                    false,
                    MimeTypeMatcher.filterMimeTypes(mimeTypes.value.toTypedArray(), "audio/*"),
                )
                // The !! asserts that createVideoIntent returned an intent, so a null result
                // throws NullPointerException in this coroutine and the picker does not open.
                scope.launch { pickAudioFile.launch(intent!!) }
            }

            else -> {}
        }
    }
    // Binding the dialog to lifecycleOwner lets the dialog library dismiss it when that lifecycle
    // is destroyed.
    this.lifecycleOwner(lifecycleOwner)
}

@Suppress("LongParameterList")
@Composable
internal fun ReplaceAudioButtonContent(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    mediaPlayerState: MediaPlayerState,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    mimeTypes: MutableState<List<String>>,
    pickAudioFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // Uses the theme's primary colour. The sheet is rebuilt on every tap from the arguments
    // current at that time.
    TextItem(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 12.dp),
        text = stringResource(R.string.replace_audio),
        onClick = {
            showReplaceAudioSheet(
                context = context,
                lifecycleOwner = lifecycleOwner,
                mediaPlayerState = mediaPlayerState,
                scope = scope,
                sheetState = sheetState,
                mimeTypes = mimeTypes,
                pickAudioFile = pickAudioFile,
            )
        },
        textColor = SpruceColorProvider.colors.primary,
    )
}
