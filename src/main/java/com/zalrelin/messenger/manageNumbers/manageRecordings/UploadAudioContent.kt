/*
 * Renders the upload row that, on tap, builds a media-picker intent restricted to audio MIME types
 * and launches it through the caller's activity result launcher. The picked file arrives in
 * whatever callback registered pickAudioFile; nothing here reads the result.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.audioCall.ui.TextWithTitleActionItem
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.MimeTypeMatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun uploadAudioButton(
    context: Context,
    scope: CoroutineScope,
    mimeTypes: State<List<String>>,
    pickAudioFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    TextWithTitleActionItem(
        modifier = Modifier.padding(16.dp),
        title = stringResource(com.zalrelin.messenger.R.string.upload_audio_file),
        subtitle = stringResource(com.zalrelin.messenger.R.string.upload_audio_file_subtitle),
        onClick = {
            launchPickAudio(context = context, scope = scope, mimeTypes = mimeTypes, pickAudioFile = pickAudioFile)
        },
    )
}

private fun launchPickAudio(
    context: Context,
    scope: CoroutineScope,
    mimeTypes: State<List<String>>,
    pickAudioFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val pickAudioIntent = MediaBrokerActivity.createVideoIntent(
        context,
        300,
        -1L,
        false,
        MimeTypeMatcher.filterMimeTypes(mimeTypes.value.toTypedArray(), "audio/*"),
    )
    // The launch goes through pickAudioFileAction in the passed scope, which requires the intent
    // to be non-null.
    scope.launch { pickAudioFileAction(pickAudioFile, pickAudioIntent) }
}
